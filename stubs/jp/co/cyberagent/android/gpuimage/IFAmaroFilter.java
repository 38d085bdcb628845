/*
 * Stand-in for the GPUImage 1.x IFAmaroFilter. It applies nothing.
 */
package jp.co.cyberagent.android.gpuimage;

/**
 * The Instagram-style "Amaro" look.
 */
public class IFAmaroFilter extends GPUImageFilter {

    public IFAmaroFilter() {
    }
}
