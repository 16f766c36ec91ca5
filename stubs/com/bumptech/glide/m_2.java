// Stand-in for Glide's request manager (obfuscated com.bumptech.glide.m_2): only used as the lock
// its connectivity listener restarts requests under.
package com.bumptech.glide;

public class m_2 {
}
