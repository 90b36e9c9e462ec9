/*
 * Stand-in for me.dm7 barcodescanner's Result (me.dm7.barcodescanner.zbar), written from the app's
 * caller (qrscan/SimpleScannerActivity): a scanned code's text and format. The setters are for
 * whoever hands a scan to the activity.
 */
package me.dm7.barcodescanner.zbar;

public class Result {

    private String contents;
    private BarcodeFormat barcodeFormat;

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public BarcodeFormat getBarcodeFormat() {
        return barcodeFormat;
    }

    public void setBarcodeFormat(BarcodeFormat barcodeFormat) {
        this.barcodeFormat = barcodeFormat;
    }
}
