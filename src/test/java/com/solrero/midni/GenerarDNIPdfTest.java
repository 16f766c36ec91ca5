package com.solrero.midni;

import static org.junit.Assert.assertTrue;

import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GenerarDNIPdfTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void receiptHoldsTheHolderCertificatesAndHashes() throws Exception {
        File file = new File(tmp.getRoot(), "Justificante 99999999R.pdf");
        GenerarDNIPdf.GenerarPdf(TestImages.jp2(240, 320), "CARMEN ESPAÑOLA ESPAÑOLA", "99999999R", "F", "ESPAÑOLA",
                "01/01/1980", "02/06/2031", "CALLE MAYOR 1", "MADRID MADRID", "MADRID", "JUAN / ANA", "firma",
                "0107", "1A2B", "AB:CD", "CN=CSCA", "CN=DS", "2020-01-01", "2030-01-01",
                "3C4D", "EF:01", "CN=CSCA", "CN=CSCA", "2019-01-01", "2034-01-01",
                "5E6F", "23:45", "CN=AC", "CN=CARMEN", "2021-01-01", "2026-01-01",
                "h1s", "h1c", "h2s", "h2c", "h7s", "h7c", "h13s", "h13c", file.getPath());

        PdfReader reader = new PdfReader(file.getPath());
        String first = new PdfTextExtractor(reader).getTextFromPage(1);
        StringBuilder all = new StringBuilder();
        for (int p = 1; p <= reader.getNumberOfPages(); p++) {
            all.append(new PdfTextExtractor(reader).getTextFromPage(p)).append('\n');
        }
        // the JPEG 2000 photo is drawn on the first page
        assertTrue(reader.getPageN(1).getAsDict(PdfName.RESOURCES).getAsDict(PdfName.XOBJECT).size() == 1);
        reader.close();
        assertTrue(first, first.startsWith("DNI VERIFICADO"));
        assertTrue(first, first.contains("Titular: CARMEN ESPAÑOLA ESPAÑOLA"));
        assertTrue(first, first.contains("DNI: 99999999R"));
        assertTrue(first, first.contains("Nacionalidad: ESPAÑOLA"));
        String text = all.toString();
        assertTrue(text, text.contains("Fecha de validez: 02/06/2031"));
        assertTrue(text, text.contains("Población: MADRID MADRID"));
        assertTrue(text, text.contains("Versión LDS: 0107"));
        assertTrue(text, text.contains("Emisor: CN=AC"));
        assertTrue(text, text.contains("Hash almacenado: h13s"));
        assertTrue(text, text.contains("Hash calculado: h13c"));
    }
}
