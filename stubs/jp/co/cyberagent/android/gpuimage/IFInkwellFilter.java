/*
 * Stand-in for the GPUImage 1.x IFInkwellFilter. It applies nothing.
 */
package jp.co.cyberagent.android.gpuimage;

/**
 * The Instagram-style "Inkwell" look.
 */
public class IFInkwellFilter extends GPUImageFilter {

    public IFInkwellFilter() {
    }
}
