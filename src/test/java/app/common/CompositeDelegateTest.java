package app.common;

import static org.junit.Assert.assertThrows;

import com.bumptech.glide.module.GlideModule;

import org.junit.Test;

public class CompositeDelegateTest {

    /** A module as an app would name it for loading. */
    public static class Module implements GlideModule {
    }

    @Test
    public void aGlideModuleClassLoadsAndAnyOtherClassIsRefused() {
        CompositeDelegate.loadGlideModule(Module.class.getName());
        assertThrows(RuntimeException.class, () -> CompositeDelegate.loadGlideModule(Object.class.getName()));
    }
}
