/*
 * Stand-in for the GPUImage 1.x IFEarlybirdFilter. It applies nothing.
 */
package jp.co.cyberagent.android.gpuimage;

/**
 * The Instagram-style "Earlybird" look.
 */
public class IFEarlybirdFilter extends GPUImageFilter {

    public IFEarlybirdFilter() {
    }
}
