/*
 * Stand-in for me.dm7 barcodescanner's BarcodeFormat (me.dm7.barcodescanner.zbar), written from the
 * app's caller (qrscan/SimpleScannerActivity): only the QR code format and its name.
 */
package me.dm7.barcodescanner.zbar;

public class BarcodeFormat {

    public static final BarcodeFormat QRCODE = new BarcodeFormat("QRCODE");

    private final String name;

    private BarcodeFormat(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
