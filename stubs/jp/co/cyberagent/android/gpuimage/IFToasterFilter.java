/*
 * Stand-in for the GPUImage 1.x IFToasterFilter. It applies nothing.
 */
package jp.co.cyberagent.android.gpuimage;

/**
 * The Instagram-style "Toaster" look.
 */
public class IFToasterFilter extends GPUImageFilter {

    public IFToasterFilter() {
    }
}
