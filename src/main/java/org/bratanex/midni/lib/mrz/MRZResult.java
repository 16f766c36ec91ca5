package org.bratanex.midni.lib.mrz;

import android.os.Bundle;

/**
 * The fields a scan hands back to the app, under the keys of the result bundle. Dates are in the
 * form dd/M/yyyy; format is MRTD_TD1, MRTD_TD2 or PASSPORT.
 */
public final class MRZResult {
    public final String format;
    public final String documentNumber;
    public final String dateOfBirth;
    public final String expiryDate;

    public MRZResult(String format, String documentNumber, String dateOfBirth, String expiryDate) {
        this.format = format;
        this.documentNumber = documentNumber;
        this.dateOfBirth = dateOfBirth;
        this.expiryDate = expiryDate;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("document_number", documentNumber);
        bundle.putString("date_of_birth", dateOfBirth);
        bundle.putString("expiry_date", expiryDate);
        bundle.putString("format", format);
        return bundle;
    }
}
