/*
 * Stand-in for the GPUImage 1.x IFValenciaFilter. It applies nothing.
 */
package jp.co.cyberagent.android.gpuimage;

/**
 * The Instagram-style "Valencia" look.
 */
public class IFValenciaFilter extends GPUImageFilter {

    public IFValenciaFilter() {
    }
}
