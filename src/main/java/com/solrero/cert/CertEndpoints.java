package com.solrero.cert;

/**
 * The outside servers the certificate flows open in their WebViews, in one place. Each base
 * defaults to the real host; a test (or the system property named beside it) points it at
 * 127.0.0.1. Every FNMT, sede, office-locator and payment-gateway address of the flows is built
 * from these.
 */
public final class CertEndpoints {
    /** Request site of the direct (DNIe) method, with the DNIe client certificate. */
    public static String requestBase = System.getProperty("cert.requestBase", "https://apuc20.cert.fnmt.es");
    /** Request, download and video-identification site of the other methods. */
    public static String downloadBase = System.getProperty("cert.downloadBase", "https://apus20.cert.fnmt.es");
    /** The FNMT sede (electronic office) pages. */
    public static String sedeBase = System.getProperty("cert.sedeBase", "https://www.sede.fnmt.gob.es");
    /** The card-payment gateway the FNMT fee page leads to. */
    public static String gatewayBase = System.getProperty("cert.gatewayBase", "https://secure.ogone.com");
    /** The FNMT's locator of the offices that check the applicant's identity (standard method). */
    public static String locatorBase = System.getProperty("cert.locatorBase", "https://mapaoficinascert.appspot.com");

    private CertEndpoints() {
    }

    public static String request(String path) {
        return requestBase + path;
    }

    public static String download(String path) {
        return downloadBase + path;
    }

    public static String sede(String path) {
        return sedeBase + path;
    }

    public static String gateway(String path) {
        return gatewayBase + path;
    }

    public static String locator(String path) {
        return locatorBase + path;
    }
}
