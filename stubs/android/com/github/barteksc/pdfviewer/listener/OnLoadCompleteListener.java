// Stand-in for AndroidPdfViewer's load listener: told the document's page count once the PDF view has opened it.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
