/*
 * Screens implement this; PaginatedModeClickListener calls onDataReady from the library's
 * load-complete callback.
 */
package m2;

/**
 * Told by the PDF view's loader when a screen's book has finished loading.
 */
public interface OnLoadCompleteListener {
    void onDataReady();
}
