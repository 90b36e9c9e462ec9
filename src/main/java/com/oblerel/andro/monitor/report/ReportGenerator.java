/*
 * Writes an A4 PDF report for one asset to a file with iText. The body is an image block, the
 * centered asset name and quantity, a fingerprint and policy table, and a metadata table built
 * from each transaction. A HeaderFooterTable page event draws a footer with the current time and a
 * page number at fixed positions when each page ends. Errors are logged rather than thrown, both
 * for the whole document and for each image or metadata entry.
 */
package com.oblerel.andro.monitor.report;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.oblerel.andro.monitor.blockchain.TxsMetaDataResponse2;
import com.google.gson.internal.LinkedTreeMap;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ReportGenerator extends AbstractReport {

    private static final String TAG = ReportGenerator.class.getSimpleName();
    private final Context mContext;
    private static final BaseColor HEADER_COLOR = new BaseColor(250, 250, 251);


    public ReportGenerator(Context context) {
        this.mContext = context;
    }


    /**
     * The order of the doc.add calls sets the vertical order of the sections in the PDF.
     */
    public void generate(ReportData reportData, File file) {
        final long start = System.currentTimeMillis();

        Rectangle pageSize = new Rectangle(PageSize.A4);
        Document doc = new Document(pageSize);


        // The stream is closed only after doc.close has run inside the block, so the PDF is
        // complete before the file closes.
        try (FileOutputStream out = new FileOutputStream(file)) {

            PdfWriter pdfWriter = PdfWriter.getInstance(doc, out);
            // Margins and the page event are set before doc.open, so they already apply to the
            // first page.
            doc.setMargins(DOCUMENT_MARGIN_LEFT, DOCUMENT_MARGIN_RIGHT, DOCUMENT_MARGIN_TOP, DOCUMENT_MARGIN_BOTTOM);
            pdfWriter.setPageEvent(new HeaderFooterTable(reportData, mContext));

            doc.open();

            doc.add(this.createImageTable(reportData)); //images
            doc.add(this.createTeaserTable(reportData));
            doc.add(this.createDetailsTable(reportData));
            doc.add(this.createMetaTable(reportData));

            doc.close();
        } catch (Exception e) {
            Log.e(TAG, "Error generating report", e);
        }

        // Integer division truncates, so a run of 1999 ms is logged as 1 sec.
        Log.d(TAG, "Report took: " + (System.currentTimeMillis() - start)/1000 + " sec.");
    }


    private PdfPTable createTeaserTable(ReportData data) {
        PdfPTable table = new PdfPTable(1);
        table.setWidthPercentage(100);
        table.setSpacingAfter(20);



        // getFont(14) replaces the shared cached font, and the next getFont(DEFAULT_FONT_SIZE)
        // creates a 10-point one again; this chunk keeps its own 14-point instance.
        Chunk chunk = new Chunk(data.getAssetResponse().getDecodedName(), getFont(14));
        PdfPCell cell1 = cellAlignCenter(new Phrase(chunk));
        table.addCell(cell1);

        table.addCell(cellAlignCenter(new Phrase(data.getAssetResponse().getQuantity(), getFont(DEFAULT_FONT_SIZE))));

        return table;
    }

    private PdfPTable createDetailsTable(ReportData reportData) {

        // The widths are relative: 100:395 gives about 20 percent of the row to the label and 80
        // percent to the value.
        PdfPTable table = new PdfPTable(new float[]{100f, 395f});
        table.setWidthPercentage(100);
        table.setSpacingAfter(20);

        table.addCell(cellAlignLeft("Fingerprint"));
        table.addCell(cellAlignRight(reportData.getAssetResponse().getFingerprint()));
        table.addCell(cellAlignLeft("Policy-ID"));
        table.addCell(cellAlignRight(reportData.getAssetResponse().getPolicy_id()));
        return table;
    }

    private PdfPTable createMetaTable(ReportData reportData) {

        PdfPTable table = new PdfPTable(new float[]{100f, 395f});
        table.setWidthPercentage(100);
        table.setSpacingAfter(20);

        // The title cell spans both columns, so the key/value rows below it start on a fresh row.
        PdfPCell pCell = cellAlign("MetaData");
        pCell.setColspan(2);
        pCell.setBorder(Rectangle.NO_BORDER);
        table.addCell(pCell);


        List<TxsMetaDataResponse2> txsMetaDataResponse = reportData.getTransactions();
            // Rows from all transactions are added one after another; each transaction contributes
            // only the metadata that extractTxtMetaData finds for this asset's policy id and
            // decoded name.
            if (txsMetaDataResponse != null && txsMetaDataResponse.size() > 0)
                for (TxsMetaDataResponse2 tdr : txsMetaDataResponse) {
                    LinkedTreeMap<String, Object> metaData = tdr.extractTxtMetaData(reportData.getAssetResponse().getPolicy_id(), reportData.getAssetResponse().getDecodedName());
                    if (metaData != null) {
                        StringBuilder builder = new StringBuilder();
                        for (Map.Entry<String, Object> entry : metaData.entrySet()) {


                            // Null values and empty strings are skipped, while values that are not
                            // strings are always kept.
                            if (entry.getValue() != null && (!(entry.getValue() instanceof String) || !TextUtils.isEmpty((String) entry.getValue()))) {
                                try {
                                    if (builder.length() > 0) builder.append("\n");

                                    table.addCell(cellAlignLeft(StringUtils.capitalize(entry.getKey())));
                                    // List values are joined, so a list of "a" and "b" prints as
                                    // "a, b"; any other value prints through String.valueOf.
                                    table.addCell(cellAlignRight(entry != null && entry.getValue() instanceof java.util.List ? TextUtils.join(", ", (List) entry.getValue()) : String.valueOf(entry.getValue())));
                                } catch (Exception e) {
                                    Log.e(TAG, "MultiAssetDialog Extracting Error: " + e.getMessage());
                                }
                            }
                        }

                    }
                }

        return table;
    }

    /**
     * Stacks the images in a single column, inside one borderless cell of an outer full-width
     * table.
     */
    private PdfPTable createImageTable(ReportData reportData) {
        final long start = System.currentTimeMillis();

        PdfPTable table = new PdfPTable(1);
        table.setWidthPercentage(100);
        table.setSpacingAfter(10);



        PdfPCell cell = new PdfPCell();
        cell.setBorder(Rectangle.NO_BORDER);

        PdfPTable innerTable = new PdfPTable(1);
        innerTable.setWidthPercentage(100);
        innerTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);

        try {

           // A url takes precedence over the bitmap when both are set. An image that cannot be
           // loaded is left out, and the others still appear.
           for(ImageInformation imageInformation : reportData.getImages()){
               Image assetImage = null;
               try {
                   String assetImageUrl = imageInformation.getUrl();
                   if (assetImageUrl != null) {
                       assetImage = Image.getInstance(assetImageUrl);
                       // scaleToFit keeps the aspect ratio, so a 1000x1000 image becomes 220x220
                       // and a 400x1200 one becomes 140x420.
                       assetImage.scaleToFit(220, 420);
                       // With both flags off, the cell does not scale the image any further to fit
                       // its height or line.
                       assetImage.setScaleToFitHeight(false);
                       assetImage.setScaleToFitLineWhenOverflow(false);

                   } else if(imageInformation.getBitmap() != null) {

                       Bitmap bitmap = imageInformation.getBitmap();
                       ByteArrayOutputStream stream = new ByteArrayOutputStream();
                       // Bitmap images are encoded as JPEG at quality 100 and, unlike URL images,
                       // are not scaled here.
                       bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                       byte[] byteArray = stream.toByteArray();
                       assetImage = Image.getInstance(byteArray);
                   }
                   if (assetImage == null) {
                       continue;
                   }

                   PdfPCell cellImage = createImageCell(assetImage, Element.ALIGN_CENTER);
                   cellImage.setPaddingTop(5);
                   cellImage.setPaddingBottom(5);
                   innerTable.addCell(cellImage);
               } catch (Exception ex) {
                   Log.e(TAG, "Couldn't add image to report " + ex.getMessage());
               }
           }


            innerTable.completeRow();
            cell.addElement(innerTable);
            // The outer cell is added even when no image was loaded, so the table still takes up
            // one empty row.
            table.addCell(cell);
        } catch (Exception ex) {
            Log.e(TAG, "Couldn't add image to report " + ex.getMessage());
        }

        Log.d(TAG, "Report createImageTable took: " + (System.currentTimeMillis()-start)/1000 + " sec.");

        return table;
    }

    private static String getDefaultTimestamp() {
        // Produces month/day/year and 24-hour time with US locale rules; because the footer is
        // rebuilt on each page, every page shows the time it was finished.
        return new SimpleDateFormat("MM/dd/yyyy HH:mm", Locale.US).format(new Date());
    }

    private static PdfPCell createHeaderCell(String s) {
        PdfPCell cell = cellAlignLeft(s);
        cell.setBackgroundColor(HEADER_COLOR);
        return cell;
    }

    /**
     * Base cell style: default font, white background, padding 6, centered, default border; the
     * Left and Right variants change only the alignment.
     */
    private static PdfPCell cellAlign(String s) {
        PdfPCell cell = new PdfPCell(new Phrase(s, getFont(DEFAULT_FONT_SIZE)));
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setBackgroundColor(BaseColor.WHITE);
        cell.setPadding(6);
        return cell;
    }

    private static PdfPCell cellAlignLeft(String s) {
        PdfPCell cell = cellAlign(s);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        return cell;
    }

    private static PdfPCell cellAlignRight(String s) {
        PdfPCell cell = cellAlign(s);
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        return cell;
    }


    /**
     * Takes a Phrase so the caller picks the font; unlike cellAlign, it sets no padding and no
     * border.
     */
    private static PdfPCell cellAlignCenter(Phrase phrase) {
        PdfPCell cell = new PdfPCell(phrase);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setBackgroundColor(BaseColor.WHITE);
        cell.setBorder(Rectangle.NO_BORDER);
        return cell;
    }



    private static PdfPCell createImageCell(Image image, int align) {
        // Passing false keeps the size the image already has instead of fitting it to the cell.
        PdfPCell cell = new PdfPCell(image, false);
        cell.setHorizontalAlignment(align);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setBorder(Rectangle.NO_BORDER);

        return cell;
    }


    /**
     * Page event that draws the footer and the page number each time a page ends; it holds the
     * report data and context passed in by generate.
     */
    static class HeaderFooterTable extends PdfPageEventHelper {
        PdfPTable headerTable;
        PdfPTable footerTable;
        float headerTableHeight;
        final ReportData reportData;
        final Context context;
        final String authenticatedUser;

        HeaderFooterTable(ReportData reportData, Context context) {
            this.reportData = reportData;
           this.context = context;
           this.authenticatedUser = "Example User";

           final long start = System.currentTimeMillis();
           createHeader(reportData);
           Log.d(TAG, "Report header took: " + (System.currentTimeMillis() - start)/1000 + " sec.");

        }


        @Override
        public void onEndPage(PdfWriter writer, Document document) {

            createFooter();
            // writeSelectedRows(0, -1) writes every row, with the table's top edge at
            // x=document.left() (50) and y=100; this lies inside the 140-point bottom margin,
            // below the body.
            footerTable.writeSelectedRows(0, -1, document.left(), 100, writer.getDirectContent());

            //pagination
            PdfPTable pg = new PdfPTable(1);
            // Absolute writing needs a total width; 495 equals the A4 width of 595 minus the
            // 50-point left and right margins.
            pg.setTotalWidth(495);
            pg.setWidthPercentage(100);
            pg.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            PdfPCell cell = cellAlignLeft(writer.getPageNumber() + "");
            cell.setBorder(Rectangle.NO_BORDER);
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            pg.addCell(cell);
            // The page number is centered in the same 495-wide band, with its top at y=30 near the
            // bottom edge.
            pg.writeSelectedRows(0, -1, 50, 30, writer.getDirectContent());

        }


        private void createHeader(ReportData reportData) {


        }

        private void createFooter() {
            // The footer is rebuilt for every page, so it always holds a fresh timestamp.
            footerTable = new PdfPTable(1);
            footerTable.setTotalWidth(495);
            footerTable.setWidthPercentage(100);
            footerTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            PdfPCell cell = cellAlignCenter(new Phrase("generated by ADAM - ADA Monitor APP", getFont(SMALL_FONT_SIZE)));
            // Only a top line is drawn above the footer text.
            cell.setBorder(Rectangle.TOP);
            cell.setColspan(footerTable.getNumberOfColumns());
            footerTable.addCell(cell);
            // The date cell keeps cellAlign's centered style but has no border.
            PdfPCell dateCell = cellAlign(getDefaultTimestamp());
            dateCell.setBorder(Rectangle.NO_BORDER);
            footerTable.addCell(dateCell);
        }
    }



}
