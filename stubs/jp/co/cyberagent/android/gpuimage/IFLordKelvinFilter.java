/*
 * Stand-in for the GPUImage 1.x IFLordKelvinFilter. It applies nothing.
 */
package jp.co.cyberagent.android.gpuimage;

/**
 * The Instagram-style "LordKelvin" look.
 */
public class IFLordKelvinFilter extends GPUImageFilter {

    public IFLordKelvinFilter() {
    }
}
