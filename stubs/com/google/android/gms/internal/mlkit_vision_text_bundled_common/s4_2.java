// Stand-in for an obfuscated kitchen-sink helper class of the ML Kit text bundle
// (com.google.android.gms.internal.mlkit_vision_text_bundled_common.s4_2), holding, under one name, Kotlin's
// null checks (o, m, k), equality (g, b2), removal from a compact hash map's table (d2), file reading (K0) and the PACE key derivation (c). Only the
// members whose callers' types are known here are written; see the README for the rest.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Objects;

public final class s4_2 {

    private s4_2() {
    }

    /** Kotlin's checkNotNullParameter: a null parameter is an error. */
    public static void o(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
    }

    /** Kotlin's checkNotNullExpressionValue: a null platform value is an error. */
    public static void m(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /** Kotlin's checkNotNull. */
    public static void k(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /** Kotlin's areEqual. */
    public static boolean g(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /** Equality of two map values. */
    public static boolean b2(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /**
     * Removal from a compact hash map's table (app.emoji.CompactHashMap's layout): finds the entry
     * holding both key and value in the chain of bucket hashCode(key) & mask, unlinks it and returns
     * its index, or -1. table holds 1 + the index of each bucket's first entry and entries[i] 1 + the
     * index of the next one (0 ends a chain). The caller then fills the freed slot.
     */
    public static int d2(Object key, Object value, int mask, Object table, int[] entries, Object[] keys, Object[] values) {
        int[] heads = (int[]) table;
        int bucket = Objects.hashCode(key) & mask;
        int previous = -1;
        for (int next = heads[bucket]; next != 0; next = entries[next - 1]) {
            int index = next - 1;
            if (Objects.equals(keys[index], key) && Objects.equals(values[index], value)) {
                if (previous < 0) {
                    heads[bucket] = entries[index];
                } else {
                    entries[previous] = entries[index];
                }
                return index;
            }
            previous = index;
        }
        return -1;
    }

    /** Kotlin's File.readBytes (Kotlin declares no checked exception: a read failure is unchecked). */
    public static byte[] K0(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /**
     * The PACE key derivation (BSI TR-03110): the digest of secret || counter (32-bit big-endian), cut to
     * the key length. Cipher type 1 = 128-bit keys (3DES or AES-128, SHA-1), 2 = AES-192 and 3 = AES-256
     * (SHA-256). Counter 1 gives the encryption key, 2 the MAC key, 3 the password key.
     */
    public static byte[] c(int cipherType, byte[] secret, int counter) {
        String digest = cipherType == 1 ? "SHA-1" : "SHA-256";
        int length = cipherType == 1 ? 16 : cipherType == 2 ? 24 : 32;
        try {
            MessageDigest md = MessageDigest.getInstance(digest);
            md.update(secret);
            md.update(new byte[] {(byte) (counter >>> 24), (byte) (counter >>> 16), (byte) (counter >>> 8), (byte) counter});
            return Arrays.copyOf(md.digest(), length);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // The face SDK's core holder: a, the detection core once initialized; b, set while it is being
    // initialized; b(config) initializes it; a(code) is 1 when a core answer's code means success.
    public static FaceCore a;
    public static volatile boolean b;

    public static synchronized void b(String config) {
        if (a == null) {
            a = new FaceCore(config);
        }
    }

    public static int a(int code) {
        return code == 0 ? 1 : 0;
    }

    /** Two coroutine context elements combined (CoroutineContext.plus). */
    public static coroutine.CombinedContext J0(Object first, Object second) {
        return new coroutine.CombinedContext(new java.util.ArrayList<>(java.util.List.of(first, second)));
    }

    /** A lazy value with the given thread-safety mode (kotlin's lazy(mode, initializer)). */
    public static lazy.LazyValue t0(lazy.ThreadSafetyMode mode, java.util.function.Supplier<?> initializer) {
        return new lazy.LazyValue(initializer);
    }

    /** Rotation degrees (0, 90, 180, 270) as the rotation code 0 to 3. */
    public static int y(int degrees) {
        switch (degrees) {
            case 0: return 0;
            case 90: return 1;
            case 180: return 2;
            case 270: return 3;
            default: throw new IllegalArgumentException("Invalid rotation: " + degrees);
        }
    }

    /** A live view of list with function applied to each item (Lists.transform). */
    public static java.util.AbstractList Z1(java.util.List list, java.util.function.Function function) {
        return new java.util.AbstractList() {
            @Override
            public Object get(int index) {
                return function.apply(list.get(index));
            }

            @Override
            public int size() {
                return list.size();
            }
        };
    }
}
