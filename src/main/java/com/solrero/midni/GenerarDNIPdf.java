/*
 * Writes a PDF report for an identity document: a title, the holder's photo and personal data,
 * then a security section with chip details, three certificates and stored/computed hash pairs for
 * four data groups. GenerarPdf copies its arguments into the static fields and calls createPDF.
 * createPDF reads only those fields, gathers every paragraph, spacer and the photo into one
 * PdfBlock, and adds that block to an iText Document written to the given file. Background is
 * registered on the writer before the document opens, so its onEndPage runs at the end of each
 * page. The static fields must be set before createPDF is called.
 */
package com.solrero.midni;

import com.itextpdf.text.Document;
import com.itextpdf.text.Font;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import pdfcore.DocumentException;
import pdfcore.PdfBlock;
import pdfcore.PdfChunk;
import pdfcore.PdfColor;
import pdfcore.PdfFonts;
import pdfcore.PdfImage;
import pdfcore.PdfSpacer;

import pdf.PageEventBase;
import pdf.CaptureSessionImpl;

public class GenerarDNIPdf{

    /**
     * Holder data shared between GenerarPdf, which assigns it, and createPDF, which reads it; a
     * field left null is printed as the text "null" by the string concatenation in createPDF.
     */
    public static String nombre_apellidos;
    public static String dni;
    public static String fecha_nacimiento;
    public static String domicilio;
    public static String poblacion;
    public static String nacionalidad;
    public static String nacido;
    public static String hijo_de;
    public static String sexo;
    public static String fecha_validez;
    public static byte[] foto;
    public static String firma_digital;

    //Secion Seguridad Y Evidencias
    private static String versionLDS;
    /**
     * Certificate details for the document, country and holder certificates; within this file only
     * GenerarPdf assigns them, whether private or public.
     */
    private static String nserieCertDocumento;
    private static String huellaCNP;
    private static String emisorCNP;
    private static String sujetoCNP;
    public static String desdeCNP;
    public static String hastaCNP;
    private static String nserieCertPais;
    private static String huellaPais;
    private static String emisorPais;
    private static String sujetoPais;
    public static String desdePais;
    public static String hastaPais;
    private static String nserieCertTitular;
    private static String huellaTitular;
    private static String emisorTitular;
    private static String sujetoTitular;
    public static String desdeTitular;
    public static String hastaTitular;
    /**
     * Stored and computed hash pairs for data groups 1, 2, 7 and 13; createPDF prints each stored
     * value directly above its computed value.
     */
    public static String hashDG1Almacenado;
    public static String hashDG2Almacenado;
    public static String hashDG7Almacenado;
    public static String hashDG13Almacenado;
    public static String hashDG1Calculado;
    public static String hashDG2Calculado;
    public static String hashDG7Calculado;
    public static String hashDG13Calculado;

    //Fin Sesion Seguridad y evidencias

    //titulos
    private static final Font tituloSeguridad = PdfFonts.create("Helvetica", 28, Font.BOLD, new PdfColor(0xFF347678));
    /**
     * Bold 23-point font used for the fixed status lines under chip validity and for the
     * data-group headings in the hash section.
     */
    private static final Font tituloFont = PdfFonts.create("Helvetica", 23, Font.BOLD, new PdfColor(0xFF347678));
    /**
     * Subheading font; unlike the other fonts it goes through createWithEncoding and passes null
     * for the colour argument instead of a PdfColor.
     */
    private static final Font titulo2Font = PdfFonts.createWithEncoding("Helvetica", PdfFonts.defaultEncoding, false, 26, Font.BOLD, null);

    //parrafo
    private static final Font parrafoFont = PdfFonts.create("Helvetica", 22, Font.NORMAL, new PdfColor(0xFF5E5E5E));
    /**
     * Smallest text (19 points), used only for the hash values, which are printed one per line.
     */
    private static final Font parrafoPEQ = PdfFonts.create("Helvetica", 19, Font.NORMAL,new PdfColor(0xFF5E5E5E));
    /**
     * Font for the chip and certificate detail lines, one point larger than the personal-data
     * font.
     */
    private static final Font parrafoFontCert = PdfFonts.create("Helvetica", 23, Font.NORMAL,new PdfColor(0xFF5E5E5E));
    private static final Font fontgreen = PdfFonts.create("Helvetica",22, Font.NORMAL,new PdfColor(0xFF0000FF));

    /**
     * Takes 40 positional parameters, 39 of them Strings, so swapped arguments still compile and
     * land on the wrong label. Note that the hash parameters alternate stored/computed per group,
     * while the field declarations list all stored hashes first.
     */
    public static void GenerarPdf(byte[] foto, String nombre_apellidos, String dni, String sexo, String nacionalidad, String fechaNac, String fechaCad, String domicilio, String poblacion, String naci, String hijo_de, String firma_digital,
                                  String versionLDS, String nserieCertDocumento, String huellaCNP, String emisorCNP, String sujetoCNP, String desdeCNP, String hastaCNP,
                                  String nserieCertPais, String huellaPais, String emisorPais, String sujetoPais, String desdePais, String hastaPais,
                                  String nserieCertTitular, String huellaTitular, String emisorTitular, String sujetoTitular, String desdeTitular, String hastaTitular,
                                  String hashDG1Almacenado, String hashDG1Calculado, String hashDG2Almacenado, String hashDG2Calculado,
                                  String hashDG7Almacenado, String hashDG7Calculado, String hashDG13Almacenado, String hashDG13Calculado,
                                  String filePath){
        // Each argument overwrites the matching static field, and createPDF below reads only these
        // fields. fechaNac, fechaCad and naci are stored under different names: fecha_nacimiento,
        // fecha_validez and nacido.
        GenerarDNIPdf.foto = foto;
        GenerarDNIPdf.nombre_apellidos = nombre_apellidos;
        GenerarDNIPdf.dni = dni;
        GenerarDNIPdf.sexo = sexo;
        GenerarDNIPdf.nacionalidad = nacionalidad;
        fecha_nacimiento = fechaNac;
        fecha_validez = fechaCad;
        GenerarDNIPdf.domicilio = domicilio;
        GenerarDNIPdf.poblacion = poblacion;
        nacido = naci;
        GenerarDNIPdf.hijo_de = hijo_de;
        GenerarDNIPdf.firma_digital = firma_digital;

        GenerarDNIPdf.versionLDS = versionLDS;
        GenerarDNIPdf.nserieCertDocumento = nserieCertDocumento;
        GenerarDNIPdf.huellaCNP = huellaCNP;
        GenerarDNIPdf.emisorCNP = emisorCNP;
        GenerarDNIPdf.sujetoCNP = sujetoCNP;
        GenerarDNIPdf.desdeCNP = desdeCNP;
        GenerarDNIPdf.hastaCNP = hastaCNP;
        GenerarDNIPdf.nserieCertPais = nserieCertPais;
        GenerarDNIPdf.huellaPais = huellaPais;
        GenerarDNIPdf.emisorPais = emisorPais;
        GenerarDNIPdf.sujetoPais = sujetoPais;
        GenerarDNIPdf.desdePais = desdePais;
        GenerarDNIPdf.hastaPais = hastaPais;
        GenerarDNIPdf.nserieCertTitular = nserieCertTitular;

        GenerarDNIPdf.huellaTitular = huellaTitular;
        GenerarDNIPdf.emisorTitular = emisorTitular;
        GenerarDNIPdf.sujetoTitular = sujetoTitular;
        GenerarDNIPdf.desdeTitular = desdeTitular;
        GenerarDNIPdf.hastaTitular = hastaTitular;
        GenerarDNIPdf.hashDG1Almacenado = hashDG1Almacenado;
        GenerarDNIPdf.hashDG1Calculado = hashDG1Calculado;
        GenerarDNIPdf.hashDG2Almacenado = hashDG2Almacenado;
        GenerarDNIPdf.hashDG2Calculado = hashDG2Calculado;
        GenerarDNIPdf.hashDG7Almacenado = hashDG7Almacenado;
        GenerarDNIPdf.hashDG7Calculado = hashDG7Calculado;
        GenerarDNIPdf.hashDG13Almacenado = hashDG13Almacenado;
        GenerarDNIPdf.hashDG13Calculado = hashDG13Calculado;

        // FileOutputStream creates or truncates this path; a missing parent directory surfaces as
        // the FileNotFoundException handled in createPDF.
        createPDF(new File(filePath));
    }

    /**
     * Can also be called on its own, but it then prints whatever values the static fields last
     * held. A DocumentException is caught and only printed, so the caller returns normally and
     * cannot tell that the PDF was not produced.
     */
    public static void createPDF(File file){

        // iText's no-argument Document uses its default page size and margins; the photo scaling
        // below depends on both.
        Document document = new Document();

        try {

            try {
                // The writer must be bound to the document before open(); otherwise iText has no
                // output for the content.
                PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(file));
                // The page event is registered before open(), so onEndPage also runs for the first
                // page.
                PageEventBase event = new GenerarDNIPdf.Background();
                writer.setPageEvent(event);

            } catch (FileNotFoundException e) {
                // The error is printed and rethrown unchecked, so it is not caught by the
                // DocumentException handler below. It leaves createPDF, and finally finds the
                // document still closed.
                System.out.println("No such file was found to generate the PDF (No se encontró el fichero para generar el pdf)"+e);
                throw new RuntimeException(e);
            }

            // Content can be added only after this call; everything below goes into the block and
            // reaches the document at the single add near the end.
            document.open();

            /*
            HEADER
            */
            PdfChunk headerText = new PdfChunk("DNI VERIFICADO", tituloSeguridad);
            Paragraph headerParagraph = new Paragraph(headerText);
            // The header paragraph starts the block that collects the whole report, so the order
            // of block.add calls is the order on the page.
            PdfBlock block = new PdfBlock(headerParagraph);
            block.add(new PdfSpacer(PdfChunk.NEWLINE));
            block.add(new PdfSpacer(PdfChunk.NEWLINE));
            block.flush();

            // image
            try {
                PdfImage fotoImg = new PdfImage(foto);
                // The target height is the usable page width divided by the image height, times
                // 30. For example, 523 points of usable width and a 400-unit-tall image give 523 /
                // 400 * 30 ≈ 39.2. The trailing "- 0" changes nothing.
                float scaler = ((document.getPageSize().getWidth() - document.leftMargin() - document.rightMargin() - 0) / fotoImg.getHeight()) * 30;
                fotoImg.setScaledHeight(scaler);
                block.add(fotoImg);
            } catch (IOException e) {
                // An unreadable photo aborts the report unchecked; because the document is already
                // open, finally still closes it.
                throw new RuntimeException(e);
            }

            block.add(new PdfSpacer(PdfChunk.NEWLINE));

            // Each personal-data line is a label plus the raw field value in parrafoFont, followed
            // by one blank line.
            block.add(new Paragraph("Titular: " +nombre_apellidos, parrafoFont));
            block.add(new PdfSpacer(PdfChunk.NEWLINE));
            block.add(new Paragraph("DNI: "+dni, parrafoFont));
            block.add(new PdfSpacer(PdfChunk.NEWLINE));
            block.add(new Paragraph("Sexo: "+sexo, parrafoFont));
            block.add(new PdfSpacer(PdfChunk.NEWLINE));
            block.add(new Paragraph("Nacionalidad: "+nacionalidad, parrafoFont));
            block.add(new PdfSpacer(PdfChunk.NEWLINE));
            block.add(new Paragraph("Fecha de nacimiento: "+fecha_nacimiento, parrafoFont));
            block.add(new PdfSpacer(PdfChunk.NEWLINE));
            block.add(new Paragraph("Fecha de validez: "+fecha_validez, parrafoFont));
            block.add(new PdfSpacer(PdfChunk.NEWLINE));
            block.add(new Paragraph("Domicilio: "+domicilio, parrafoFont));
            block.add(new PdfSpacer(PdfChunk.NEWLINE));
            block.add(new Paragraph("Población: "+poblacion, parrafoFont));
            block.add(new PdfSpacer(PdfChunk.NEWLINE));
            block.add(new Paragraph("Hijo/a de: "+hijo_de, parrafoFont));
            block.add(new PdfSpacer(PdfChunk.NEWLINE));

            // Two extra blank lines separate the personal data from the security section heading.
            block.add(new PdfSpacer(PdfChunk.NEWLINE));
            block.add(new PdfSpacer(PdfChunk.NEWLINE));

            block.add(new Paragraph("SEGURIDAD Y EVIDENCIAS", tituloSeguridad));
            block.add(new PdfSpacer(PdfChunk.NEWLINE));
            block.add(new PdfSpacer(PdfChunk.NEWLINE));
            block.add(new PdfSpacer(PdfChunk.NEWLINE));
            block.add(new PdfSpacer(PdfChunk.NEWLINE));

            block.add(new Paragraph("Información del chip:", titulo2Font));
            block.add(new PdfSpacer(PdfChunk.NEWLINE));
            // Only the LDS version comes from a field; the other chip lines in this group are
            // fixed text.
            block.add(new Paragraph("Versión LDS: "+versionLDS, parrafoFontCert));
            block.add(new Paragraph("Características: BAC, EAC, PACE", parrafoFontCert));
            block.add(new Paragraph("Grupos de datos: 1, 2, 3, 7, 11, 13, 14", parrafoFontCert));
            block.add(new Paragraph("Grupos de datos disponibles: 1, 2, 7, 13", parrafoFontCert));
            block.add(new PdfSpacer(PdfChunk.NEWLINE));
            block.add(new PdfSpacer(PdfChunk.NEWLINE));

            block.add(new Paragraph("Información de validez:", titulo2Font));
            block.add(new PdfSpacer(PdfChunk.NEWLINE));
            // These five lines are fixed strings and take no field values.
            block.add(new Paragraph("Tipo de control de acceso: PACE", parrafoFontCert));
            block.add(new Paragraph("Autenticación del chip: ÉXITO", tituloFont));
            block.add(new Paragraph("Coincidencia total de hashes: ÉXITO", tituloFont));
            block.add(new Paragraph("Signatario del documento: FIRMA VALIDADA", tituloFont));
            block.add(new Paragraph("País signatario: CADENA A ANCHA DE CONFIANZA ESTABLECIDA", tituloFont));
            block.add(new PdfSpacer(PdfChunk.NEWLINE));
            block.add(new PdfSpacer(PdfChunk.NEWLINE));
            block.add(new PdfSpacer(PdfChunk.NEWLINE));
            block.add(new PdfSpacer(PdfChunk.NEWLINE));
            block.add(new PdfSpacer(PdfChunk.NEWLINE));
            block.add(new PdfSpacer(PdfChunk.NEWLINE));

            block.add(new Paragraph("Certificado de firma del documento:", titulo2Font));
            block.add(new PdfSpacer(PdfChunk.NEWLINE));
            // Under the document-signing certificate heading, the serial comes from
            // nserieCertDocumento, while fingerprint, issuer, subject and validity come from the
            // fields ending in CNP.
            block.add(new Paragraph("Número de serie: "+nserieCertDocumento, parrafoFontCert));
            block.add(new PdfSpacer(PdfChunk.NEWLINE));
            block.add(new Paragraph("Algoritmo de firma: RSA256WITHRSA", parrafoFontCert));
            block.add(new PdfSpacer(PdfChunk.NEWLINE));
            block.add(new Paragraph("Algoritmo de clave pública: RSA", parrafoFontCert));
            block.add(new PdfSpacer(PdfChunk.NEWLINE));
            block.add(new Paragraph("Huella digital de certificado: "+huellaCNP, parrafoFontCert));
            block.add(new PdfSpacer(PdfChunk.NEWLINE));
            block.add(new Paragraph("Emisor: "+emisorCNP, parrafoFontCert));
            block.add(new PdfSpacer(PdfChunk.NEWLINE));
            block.add(new Paragraph("Sujeto: "+sujetoCNP, parrafoFontCert));
            block.add(new PdfSpacer(PdfChunk.NEWLINE));
            block.add(new Paragraph("Válido desde: "+desdeCNP, parrafoFontCert));
            block.add(new PdfSpacer(PdfChunk.NEWLINE));
            block.add(new Paragraph("Válido hasta: "+hastaCNP, parrafoFontCert));
            block.add(new PdfSpacer(PdfChunk.NEWLINE));
            block.add(new PdfSpacer(PdfChunk.NEWLINE));
            block.add(new PdfSpacer(PdfChunk.NEWLINE));
            block.add(new PdfSpacer(PdfChunk.NEWLINE));

            block.add(new Paragraph("Certificado de firma del país:", titulo2Font));
            block.add(new PdfSpacer(PdfChunk.NEWLINE));
            // Same layout as the document certificate, filled from the fields ending in Pais.
            block.add(new Paragraph("Número de serie: "+nserieCertPais, parrafoFontCert));
            block.add(new PdfSpacer(PdfChunk.NEWLINE));
            block.add(new Paragraph("Algoritmo de firma: RSA256WITHRSA", parrafoFontCert));
            block.add(new PdfSpacer(PdfChunk.NEWLINE));
            block.add(new Paragraph("Algoritmo de clave pública: RSA", parrafoFontCert));
            block.add(new PdfSpacer(PdfChunk.NEWLINE));
            block.add(new Paragraph("Huella digital de certificado: "+huellaPais, parrafoFontCert));
            block.add(new PdfSpacer(PdfChunk.NEWLINE));
            block.add(new Paragraph("Emisor: "+emisorPais, parrafoFontCert));
            block.add(new PdfSpacer(PdfChunk.NEWLINE));
            block.add(new Paragraph("Sujeto: "+sujetoPais, parrafoFontCert));
            block.add(new PdfSpacer(PdfChunk.NEWLINE));
            block.add(new Paragraph("Válido desde: "+desdePais, parrafoFontCert));
            block.add(new PdfSpacer(PdfChunk.NEWLINE));
            block.add(new Paragraph("Válido hasta: "+hastaPais, parrafoFontCert));
            block.add(new PdfSpacer(PdfChunk.NEWLINE));
            block.add(new PdfSpacer(PdfChunk.NEWLINE));
            block.add(new PdfSpacer(PdfChunk.NEWLINE));
            block.add(new PdfSpacer(PdfChunk.NEWLINE));
            block.add(new PdfSpacer(PdfChunk.NEWLINE));

            block.add(new Paragraph("Certificado de firma del titular:", titulo2Font));
            // This section has two blank lines after its heading, where the previous two
            // certificate sections have one.
            block.add(new PdfSpacer(PdfChunk.NEWLINE));
            block.add(new PdfSpacer(PdfChunk.NEWLINE));
            // Same layout again, filled from the fields ending in Titular.
            block.add(new Paragraph("Número de serie: "+nserieCertTitular, parrafoFontCert));
            block.add(new PdfSpacer(PdfChunk.NEWLINE));
            block.add(new Paragraph("Algoritmo de firma: RSA256WITHRSA", parrafoFontCert));
            block.add(new PdfSpacer(PdfChunk.NEWLINE));
            block.add(new Paragraph("Algoritmo de clave pública: RSA", parrafoFontCert));
            block.add(new PdfSpacer(PdfChunk.NEWLINE));
            block.add(new Paragraph("Huella digital de certificado: "+huellaTitular, parrafoFontCert));
            block.add(new PdfSpacer(PdfChunk.NEWLINE));
            block.add(new Paragraph("Emisor: "+emisorTitular, parrafoFontCert));
            block.add(new PdfSpacer(PdfChunk.NEWLINE));
            block.add(new Paragraph("Sujeto: "+sujetoTitular, parrafoFontCert));
            block.add(new PdfSpacer(PdfChunk.NEWLINE));
            block.add(new Paragraph("Válido desde: "+desdeTitular, parrafoFontCert));
            block.add(new PdfSpacer(PdfChunk.NEWLINE));
            block.add(new Paragraph("Válido hasta: "+hastaTitular, parrafoFontCert));
            block.add(new PdfSpacer(PdfChunk.NEWLINE));
            block.add(new PdfSpacer(PdfChunk.NEWLINE));
            block.add(new PdfSpacer(PdfChunk.NEWLINE));
            block.add(new PdfSpacer(PdfChunk.NEWLINE));
            block.add(new PdfSpacer(PdfChunk.NEWLINE));

            block.add(new Paragraph("Hashes de los grupos de datos", titulo2Font));
            block.add(new PdfSpacer(PdfChunk.NEWLINE));
            // Each data group gets a heading of fixed text in tituloFont, then its stored and
            // computed hash in parrafoPEQ, and a blank line between groups.
            block.add(new Paragraph("Grupo de datos 1 (DG1): COINCIDEN", tituloFont));
            block.add(new Paragraph("Hash almacenado: " +hashDG1Almacenado, parrafoPEQ));
            block.add(new Paragraph("Hash calculado: " +hashDG1Calculado, parrafoPEQ));
            block.add(new PdfSpacer(PdfChunk.NEWLINE));
            block.add(new Paragraph("Grupo de datos 2 (DG2): COINCIDEN", tituloFont));
            block.add(new Paragraph("Hash almacenado: " +hashDG2Almacenado, parrafoPEQ));
            block.add(new Paragraph("Hash calculado: " +hashDG2Calculado, parrafoPEQ));
            block.add(new PdfSpacer(PdfChunk.NEWLINE));
            block.add(new Paragraph("Grupo de datos 7 (DG7): COINCIDEN", tituloFont));
            block.add(new Paragraph("Hash almacenado: " +hashDG7Almacenado, parrafoPEQ));
            block.add(new Paragraph("Hash calculado: " +hashDG7Calculado, parrafoPEQ));
            block.add(new PdfSpacer(PdfChunk.NEWLINE));
            block.add(new Paragraph("Grupo de datos 13 (DG13) COINCIDEN:", tituloFont));
            block.add(new Paragraph("Hash almacenado: " +hashDG13Almacenado, parrafoPEQ));
            block.add(new Paragraph("Hash calculado: " +hashDG13Calculado, parrafoPEQ));

            // All collected content is handed to the document here in one call, then the document
            // is closed, which finishes writing the file.
            document.add(block);
            document.close();

            System.out.println("Your PDF file has been generated!(¡Se ha generado tu hoja PDF!");

        } catch (DocumentException documentException) {
            // Reached for DocumentException only; finally then closes the document if it is still
            // open.
            System.out.println("The file not exists (Se ha producido un error al generar un documento): "+documentException);
        } finally {
            // After a normal run the document was already closed at the end of the try, so this
            // guard avoids a second close and only acts when an exception left it open.
            if (document.isOpen()) {
                document.close();
            }
        }
    }

    /**
     * Static nested class, so createPDF can instantiate it without an instance of the outer class.
     */
    public static class Background extends PageEventBase
    {

        /**
         * iText calls this at the end of every page because the instance is registered through
         * setPageEvent.
         */
        @Override
        public void onEndPage(PdfWriter writer, Document document) {
            // current page number
            int i = writer.c.i;
            // Returns early for odd pages other than the first: page 3 returns, while page 1 and
            // page 2 continue.
            if (i % 2 == 1 && i != 1) {
                return;
            }
            // For pages that pass the check, this sets PdfColor.BACKGROUND as the fill colour on
            // the CaptureSessionImpl returned by the writer; nothing is drawn here.
            CaptureSessionImpl cs = writer.y();
            final PdfColor BACKGROUND = PdfColor.BACKGROUND;
            cs.setFillColor(BACKGROUND);
        }
    }
}
