package org.bratanex.midni.lib.mrz;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Finds a machine readable zone (ICAO 9303) among recognised text lines and reads it: TD1 (three
 * lines of 30), TD2 (two of 36) and passports (TD3, two of 44). A zone counts only when every
 * check digit it carries is right, so a misread frame gives nothing and the next frame is tried.
 */
public final class MRZParser {
    public static final String MRTD_TD1 = "MRTD_TD1";
    public static final String MRTD_TD2 = "MRTD_TD2";
    public static final String PASSPORT = "PASSPORT";

    private MRZParser() {
    }

    /**
     * The first valid zone in the lines, trying the preferred format (a format name in any case,
     * such as "mrtd_td1") before the others; null when there is none.
     */
    public static MRZResult find(List<String> recognised, String preferred) {
        List<String> lines = new ArrayList<>();
        for (String line : recognised) {
            String clean = normalise(line);
            if (!clean.isEmpty()) {
                lines.add(clean);
            }
        }
        List<String> order = new ArrayList<>();
        if (preferred != null) {
            order.add(preferred.toUpperCase(Locale.ROOT));
        }
        for (String format : new String[]{MRTD_TD1, MRTD_TD2, PASSPORT}) {
            if (!order.contains(format)) {
                order.add(format);
            }
        }
        for (String format : order) {
            int count = MRTD_TD1.equals(format) ? 3 : 2;
            int length = MRTD_TD1.equals(format) ? 30 : MRTD_TD2.equals(format) ? 36 : PASSPORT.equals(format) ? 44 : -1;
            if (length < 0) {
                continue;
            }
            for (int i = 0; i + count <= lines.size(); i++) {
                String[] zone = lines.subList(i, i + count).toArray(new String[0]);
                boolean fits = true;
                for (String line : zone) {
                    fits &= line.length() == length;
                }
                MRZResult result = fits ? parse(format, zone) : null;
                if (result != null) {
                    return result;
                }
            }
        }
        return null;
    }

    /** Upper case, no spaces, the guillemet some readers give for the filler read as '<'. */
    static String normalise(String line) {
        String clean = line.toUpperCase(Locale.ROOT).replaceAll("\\s", "").replace('«', '<');
        return clean.matches("[A-Z0-9<]+") ? clean : "";
    }

    static MRZResult parse(String format, String[] zone) {
        if (MRTD_TD1.equals(format)) {
            String l1 = zone[0];
            String l2 = zone[1];
            String number = documentNumber(l1.substring(5, 14), l1.charAt(14), l1.substring(15, 30));
            boolean valid = number != null
                    && check(l2.substring(0, 6), l2.charAt(6))
                    && check(l2.substring(8, 14), l2.charAt(14))
                    && check(l1.substring(5, 30) + l2.substring(0, 7) + l2.substring(8, 15) + l2.substring(18, 29), l2.charAt(29));
            return valid ? result(format, number, l2.substring(0, 6), l2.substring(8, 14)) : null;
        }
        String l1 = zone[0];
        String l2 = zone[1];
        if (PASSPORT.equals(format) && l1.charAt(0) != 'P') {
            return null;
        }
        String number;
        String composite;
        if (PASSPORT.equals(format)) {
            number = check(l2.substring(0, 9), l2.charAt(9)) ? trim(l2.substring(0, 9)) : null;
            composite = l2.substring(0, 10) + l2.substring(13, 20) + l2.substring(21, 43);
        } else {
            number = documentNumber(l2.substring(0, 9), l2.charAt(9), l2.substring(28, 35));
            composite = l2.substring(0, 10) + l2.substring(13, 20) + l2.substring(21, 35);
        }
        boolean valid = number != null
                && check(l2.substring(13, 19), l2.charAt(19))
                && check(l2.substring(21, 27), l2.charAt(27))
                && (!PASSPORT.equals(format) || check(l2.substring(28, 42), l2.charAt(42)))
                && check(composite, l2.charAt(l2.length() - 1));
        return valid ? result(format, number, l2.substring(13, 19), l2.substring(21, 27)) : null;
    }

    /**
     * The document number, checked. A number longer than nine characters has '<' in the check
     * digit's place and goes on in the optional data, whose last character before the filler is
     * then the check digit.
     */
    static String documentNumber(String first, char checkDigit, String optional) {
        if (checkDigit != '<') {
            return check(first, checkDigit) ? trim(first) : null;
        }
        int end = optional.indexOf('<');
        String rest = end < 0 ? optional : optional.substring(0, end);
        if (rest.isEmpty()) {
            return null;
        }
        String whole = first + rest.substring(0, rest.length() - 1);
        return check(whole, rest.charAt(rest.length() - 1)) ? trim(whole) : null;
    }

    /** ICAO check digit: weights 7, 3, 1; digits count as themselves, A-Z as 10-35, '<' as 0. */
    public static int checkDigit(String field) {
        int[] weights = {7, 3, 1};
        int sum = 0;
        for (int i = 0; i < field.length(); i++) {
            char c = field.charAt(i);
            int value = c == '<' ? 0 : Character.isDigit(c) ? c - '0' : c - 'A' + 10;
            sum += value * weights[i % 3];
        }
        return sum % 10;
    }

    static boolean check(String field, char digit) {
        char expected = (char) ('0' + checkDigit(field));
        // An optional field left empty may carry '<' as its check digit.
        return digit == expected || (digit == '<' && field.matches("<*"));
    }

    private static String trim(String field) {
        return field.replace("<", "");
    }

    private static MRZResult result(String format, String number, String birth, String expiry) {
        if (!birth.matches("\\d{6}") || !expiry.matches("\\d{6}")) {
            return null; // a misread date whose check digit still matches
        }
        int thisYear = Calendar.getInstance().get(Calendar.YEAR) % 100;
        int birthYear = Integer.parseInt(birth.substring(0, 2));
        int expiryYear = Integer.parseInt(expiry.substring(0, 2));
        // A birth year above this year's two digits is of the last century; expiry dates are read
        // in this century unless they lie more than 50 years ahead.
        String dateOfBirth = date(birth, birthYear > thisYear ? 1900 : 2000);
        String expiryDate = date(expiry, expiryYear > thisYear + 50 ? 1900 : 2000);
        return dateOfBirth == null || expiryDate == null ? null : new MRZResult(format, number, dateOfBirth, expiryDate);
    }

    /** YYMMDD to dd/M/yyyy, or null when it is no date. */
    private static String date(String yymmdd, int century) {
        if (!yymmdd.matches("\\d{6}")) {
            return null;
        }
        int year = century + Integer.parseInt(yymmdd.substring(0, 2));
        int month = Integer.parseInt(yymmdd.substring(2, 4));
        int day = Integer.parseInt(yymmdd.substring(4, 6));
        if (month < 1 || month > 12 || day < 1 || day > 31) {
            return null;
        }
        return String.format(Locale.ROOT, "%02d/%d/%d", day, month, year);
    }
}
