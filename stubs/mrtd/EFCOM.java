// Stand-in for the DNIe library's EF.COM (package mrtd): the card's LDS version, as a test sets it.
package mrtd;

public class EFCOM {
    private final String ldsVersion;

    public EFCOM(String ldsVersion) {
        this.ldsVersion = ldsVersion;
    }

    public String getLdsVersion() {
        return ldsVersion;
    }
}
