/*
 * Stand-in for the GPUImage 1.x GPUImageToneCurveFilter. It applies nothing.
 */
package jp.co.cyberagent.android.gpuimage;

/**
 * Maps the image's colors through tone curves.
 */
public class GPUImageToneCurveFilter extends GPUImageFilter {

    public GPUImageToneCurveFilter() {
    }
}
