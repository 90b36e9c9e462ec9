/*
 * Shared report constants: the view action code, the output file name and extension, and the PDF
 * MIME type.
 */
package com.oblerel.andro.monitor.report;

public class Const {
    public static final int ACTION_TYPE_VIEW  = 1;
    public static final String REPORT_FILE_NAME = "Report";
    public static final String REPORT_FILE_EXT_PDF = ".pdf";
    public static final String MIME_TYPES_PDF = "application/pdf";
}
