// Stand-in for Glide's GlideModule: the type a module class named for loading must implement. No
// member is called here.
package com.bumptech.glide.module;

public interface GlideModule {
}
