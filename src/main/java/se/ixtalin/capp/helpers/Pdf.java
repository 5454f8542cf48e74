package se.ixtalin.capp.helpers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.commonsware.cwac.provider.StreamProvider;

import java.io.File;

import se.ixtalin.capp.util.Util;

/**
 * This class helps to open and download PDF files with other applications.
 */
public class Pdf {

    // Content Types
    public static final String CONTENT_TYPE_PDF = "application/pdf";

    // Filename extensions
    private static final String PDF_EXTENSION = ".pdf";

    private static final String STORE_PDF_SEARCH_QUERY = "pdf";

    /**
     * Must match the authority of the StreamProvider the app declares, or getUriForFile cannot
     * build a URI for the file.
     */
    private static final String AUTHORITY = String.format("%s.fileprovider", "uk.ixtalin.capp");

    /**
     * This method should be used in order to open a PDF from a saved file
     * using the CWAC StreamProvider.
     *
     * @param context Context that this method can be initialized from.
     * @param fileURI An already existing file for a PDF to be opened.
     * @return True if the Intent was possible to deploy somewhere
     */
    public static boolean openPdfFromFile(Context context, File fileURI) {

        /* Construct the intent that will be deployed */
        Intent filePDFIntent = getFilePDFIntent(fileURI);

        /* Construct the intent that might allow searching of PDF Viewers */
        Intent storeSearchIntent = getStoreSearchIntent();

        // If no app can show the PDF, fall back to searching the store
        if (Util.isIntentSafe(context, filePDFIntent)) {
            // The chooser is used even when one viewer exists. A null title leaves the system's
            // default.
            context.startActivity(Intent.createChooser(filePDFIntent, null));
            return true;
        } else {
            /* Deploy Store intent in order to install app which handles PDF */
            if (Util.isIntentSafe(context, storeSearchIntent)) {
                // Returns true after opening the store, even though the PDF itself was not shown.
                context.startActivity(storeSearchIntent);
                return true;
            }
        }

        // Neither a PDF viewer nor a store app accepted the intent.
        return false;
    }

    /**
     * This method should be used in order to download the PDF with a browser if there's no actual PDF reader on target phone.
     *
     * @param context Context that this method can be initialized from.
     * @param PDFUrl  The url for this PDF
     * @return True if the Intent was possible to deploy somewhere
     */
    public static boolean downloadPDFWithBrowser(Context context, String PDFUrl) {

        /* Construct the intent that will be deployed */
        Intent getPDFInBrowserIntent = getBrowserPDFDownloadIntent(PDFUrl);

        // Nothing is started when Util.isIntentSafe rejects the intent. The caller gets false.
        if (Util.isIntentSafe(context, getPDFInBrowserIntent)) {
            context.startActivity(getPDFInBrowserIntent);
            return true;
        }

        return false;
    }


    /**
     * This method should be used in order to check if the last path segment
     * of the url has the name of a PDF.
     *
     * @param url URL that should be checked if it ends with a .pdf name.
     * @return True if the filename of the argument URL is a PDF.
     */
    public static boolean isURLOfTypePDF(String url) {
        String lastSegment;

        /* A missing or empty URL is not a PDF */
        if (url == null || url.isEmpty()) {
            return false;
        }

        lastSegment = Uri.parse(url).getLastPathSegment();

        if (lastSegment == null || !lastSegment.toLowerCase().endsWith(PDF_EXTENSION)) {
            return false;
        }

        return true;
    }

    // Statics helper

    /**
     * This method constructs the Intent which will open the saved PDF
     * from a users phone.
     *
     * @param fileURI A valid file pointing to a PDF file.
     * @return The intent used to showing the PDF file.
     */
    private static Intent getFilePDFIntent(File fileURI) {
        /* Construct the intent */
        Intent filePDFIntent = new Intent(Intent.ACTION_VIEW);
        filePDFIntent.setDataAndType(StreamProvider.getUriForFile(AUTHORITY, fileURI), CONTENT_TYPE_PDF);
        // setFlags replaces all flags, so it must come before addFlags or the read grant below
        // would be lost.
        filePDFIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        // Without this grant the viewer app cannot read the StreamProvider content URI.
        filePDFIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return filePDFIntent;
    }

    /**
     * This method is used in order to construct an intent which will open
     * the selected PDF url in another application, such as a browser.
     *
     * @param pdfURL The Url you want to try and download from the phones browser.
     * @return Intent for using another application to download a file.
     */
    private static Intent getBrowserPDFDownloadIntent(String pdfURL) {
        /* Construct the intent that will be deployed */
        return new Intent(Intent.ACTION_VIEW, Uri.parse(pdfURL));
    }

    /**
     * This method creates an intent that searches the store
     * in order to find a PDF viewing application.
     *
     * @return Intent pointing to searching for PDFs
     */
    private static Intent getStoreSearchIntent() {
        /* Construct the intent that will be deployed, the store one */
        Intent PDFSearchIntent = new Intent(Intent.ACTION_VIEW);
        // The market scheme resolves only if a store app is installed, which openPdfFromFile
        // checks before starting it.
        PDFSearchIntent.setData(Uri.parse(String.format("market://search?q=%s", STORE_PDF_SEARCH_QUERY)));

        return PDFSearchIntent;
    }

}
