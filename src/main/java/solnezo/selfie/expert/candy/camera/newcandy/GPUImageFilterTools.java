package solnezo.selfie.expert.candy.camera.newcandy;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSobelEdgeDetection;
import jp.co.cyberagent.android.gpuimage.GPUImageToneCurveFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.IF1977Filter;
import jp.co.cyberagent.android.gpuimage.IFAmaroFilter;
import jp.co.cyberagent.android.gpuimage.IFBrannanFilter;
import jp.co.cyberagent.android.gpuimage.IFEarlybirdFilter;
import jp.co.cyberagent.android.gpuimage.IFHefeFilter;
import jp.co.cyberagent.android.gpuimage.IFHudsonFilter;
import jp.co.cyberagent.android.gpuimage.IFInkwellFilter;
import jp.co.cyberagent.android.gpuimage.IFLomoFilter;
import jp.co.cyberagent.android.gpuimage.IFLordKelvinFilter;
import jp.co.cyberagent.android.gpuimage.IFNashvilleFilter;
import jp.co.cyberagent.android.gpuimage.IFRiseFilter;
import jp.co.cyberagent.android.gpuimage.IFSierraFilter;
import jp.co.cyberagent.android.gpuimage.IFSutroFilter;
import jp.co.cyberagent.android.gpuimage.IFToasterFilter;
import jp.co.cyberagent.android.gpuimage.IFValenciaFilter;
import jp.co.cyberagent.android.gpuimage.IFWaldenFilter;
import jp.co.cyberagent.android.gpuimage.IFXprollFilter;

/**
 * The filter types the camera screen offers, the list it picks them from, a factory that makes a
 * filter for a type, and an adjuster for the filters that have a setting.
 */
public class GPUImageFilterTools {

    /**
     * Every filter type the camera screen offers.
     */
    public enum FilterType {
        /**
         * Each constant needs a case in createFilterForType; a constant without one reaches the
         * default there and throws.
         */
        I_1977, I_AMARO, I_BRANNAN, I_EARLYBIRD, I_HEFE, I_HUDSON, I_INKWELL, I_LOMO,
        I_LORDKELVIN, I_NASHVILLE, I_RISE, I_SIERRA, I_SUTRO, I_TOASTER, I_VALENCIA, I_WALDEN,
        I_XPROII, CONTRAST, BRIGHTNESS, SEPIA, VIGNETTE, TONE_CURVE, LOOKUP_AMATORKA,
        SOBEL_EDGE_DETECTION, SHARPEN, GRAYSCALE, FILTER_GROUP, POSTERIZE, INVERT, HUE,
        MONOCHROME, EMBOSS, HIGHLIGHT_SHADOW
    }

    /**
     * Filter types in the order they are added, kept in a static list that the camera screen
     * reads by index; each new FilterList clears it, so it holds the types of the last list made.
     */
    public static class FilterList {
        /**
         * Static and shared: a second FilterList empties the list the first one built, so indexes
         * read earlier then point at the new types.
         */
        public static List<FilterType> filters = new LinkedList<FilterType>();

        public FilterList() {
            filters.clear();
        }

        /** Adds a filter type; the name is the one its thumbnail shows, and is not kept. */
        public void addFilter(final String name, final FilterType filter) {
            // Duplicates are kept, so one type can appear at two indexes.
            filters.add(filter);
        }
    }

    /**
     * Returns a new filter for the type. Each type gets a filter of its own class.
     */
    public static GPUImageFilter createFilterForType(final Context context, final FilterType type) {
        // A null type throws NullPointerException here before any case is tried.
        switch (type) {
            case I_1977:
                return new IF1977Filter();
            case I_AMARO:
                return new IFAmaroFilter();
            case I_BRANNAN:
                return new IFBrannanFilter();
            case I_EARLYBIRD:
                return new IFEarlybirdFilter();
            case I_HEFE:
                return new IFHefeFilter();
            case I_HUDSON:
                return new IFHudsonFilter();
            case I_INKWELL:
                return new IFInkwellFilter();
            case I_LOMO:
                return new IFLomoFilter();
            case I_LORDKELVIN:
                return new IFLordKelvinFilter();
            case I_NASHVILLE:
                return new IFNashvilleFilter();
            case I_RISE:
                return new IFRiseFilter();
            case I_SIERRA:
                return new IFSierraFilter();
            case I_SUTRO:
                return new IFSutroFilter();
            case I_TOASTER:
                return new IFToasterFilter();
            case I_VALENCIA:
                return new IFValenciaFilter();
            case I_WALDEN:
                return new IFWaldenFilter();
            case I_XPROII:
                return new IFXprollFilter();
            case CONTRAST:
                // Contrast 2.0 and brightness 1.5 are fixed at creation, and FilterAdjuster never
                // changes either of them.
                return new GPUImageContrastFilter(2.0f);
            case BRIGHTNESS:
                return new GPUImageBrightnessFilter(1.5f);
            case SEPIA:
                return new GPUImageSepiaFilter();
            case VIGNETTE:
                return new GPUImageVignetteFilter();
            case TONE_CURVE:
                return new GPUImageToneCurveFilter();
            case LOOKUP_AMATORKA:
                return new GPUImageLookupFilter();
            case SOBEL_EDGE_DETECTION:
                return new GPUImageSobelEdgeDetection();
            case SHARPEN:
                return new GPUImageSharpenFilter();
            case GRAYSCALE:
                return new GPUImageGrayscaleFilter();
            case FILTER_GROUP:
                // Order matters: the group runs contrast first, then grayscale, then sepia on that
                // result.
                List<GPUImageFilter> filters = new ArrayList<GPUImageFilter>();
                filters.add(new GPUImageContrastFilter(2.0f));
                filters.add(new GPUImageGrayscaleFilter());
                filters.add(new GPUImageSepiaFilter());
                return new GPUImageFilterGroup(filters);
            case POSTERIZE:
                return new GPUImagePosterizeFilter();
            case INVERT:
                return new GPUImageColorInvertFilter();
            case HUE:
                return new GPUImageHueFilter();
            case MONOCHROME:
                return new GPUImageMonochromeFilter();
            case EMBOSS:
                return new GPUImageEmbossFilter();
            case HIGHLIGHT_SHADOW:
                return new GPUImageHighlightShadowFilter();
            default:
                // Reached only by a FilterType constant that has no case above.
                throw new IllegalStateException("No filter of that type!");
        }
    }

    /**
     * Moves a filter's setting by a percentage from 0 to 100. Emboss intensity goes from 0.0 to
     * 4.0; for highlight/shadow, shadows go from 0.0 to 1.0 while highlights go from 1.0 down to
     * 0.0. Every other filter is left as it is.
     */
    public static class FilterAdjuster {
        /**
         * A filter of any other type is held, but adjust leaves it as it is.
         */
        private final GPUImageFilter filter;

        public FilterAdjuster(final GPUImageFilter filter) {
            this.filter = filter;
        }

        /** Applies the percentage to the filter's setting, if it has one. */
        public void adjust(final int percent) {
            // Percent is not clamped, so values outside 0 to 100 go past the ends; for example,
            // 200 gives an emboss intensity of 8.0.
            if (filter instanceof GPUImageEmbossFilter) {
                ((GPUImageEmbossFilter) filter).setIntensity(range(percent, 0.0f, 4.0f));
            } else if (filter instanceof GPUImageHighlightShadowFilter) {
                ((GPUImageHighlightShadowFilter) filter).setShadows(range(percent, 0.0f, 1.0f));
                ((GPUImageHighlightShadowFilter) filter).setHighlights(range(percent, 1.0f, 0.0f));
            }
        }

        private float range(final int percent, final float start, final float end) {
            // Linear from start at 0 to end at 100. For emboss, 50 gives (4.0 - 0.0) * 50 / 100 +
            // 0.0 = 2.0.
            return (end - start) * percent / 100.0f + start;
        }
    }
}
