package app.camera.control;

import com.melsatra.insta360.basecamera.camera.BaseCameraController;
import com.melsatra.onecamera.MultiPhotoOptions;

import java.util.List;

/**
 * Fetches the options for each mode in turn and reports the overall result
 * once every mode has been fetched or the first fetch fails.
 */
public class FetchOptionsChain implements BaseCameraController.OptionsFetchCallback {
    public final BaseCameraController controller;
    /**
     * One-element array used as a shared mutable counter; index 0 holds the position in modes of
     * the fetch in progress.
     */
    public final int[] currentIndex;
    public final int[] modes;
    public final List fetchedOptions;
    public final BaseCameraController.IFetchOptionsListener fetchOptionsListener;

    public FetchOptionsChain(BaseCameraController baseCameraController, int[] iArr, int[] iArr2, List list, BaseCameraController.IFetchOptionsListener iFetchOptionsListener) {
        this.controller = baseCameraController;
        this.currentIndex = iArr;
        this.modes = iArr2;
        this.fetchedOptions = list;
        this.fetchOptionsListener = iFetchOptionsListener;
    }

    @Override
    public void onOptionsFetched(int i, MultiPhotoOptions multiPhotoOptions) {
        if (i == 0) {
            int[] iArr = this.currentIndex;
            // Each success advances the counter and requests the next mode with this same
            // callback, so fetches run one at a time in array order.
            int i3 = iArr[0] + 1;
            iArr[0] = i3;
            int[] iArr2 = this.modes;
            if (i3 < iArr2.length) {
                this.controller.fetchOptions(iArr2[i3], this.controller.multiVideoMode, this.fetchedOptions, this);
            } else {
                // The overall success code 0 is reported only after the last mode's fetch
                // succeeds.
                BaseCameraController.IFetchOptionsListener iFetchOptionsListener = this.fetchOptionsListener;
                if (iFetchOptionsListener != null) {
                    iFetchOptionsListener.onFetchOptionsResult(0);
                }
            }
        } else {
            // Any nonzero code stops the chain and leaves the remaining modes unfetched. The
            // listener gets -9999, not the camera's code.
            BaseCameraController.IFetchOptionsListener iFetchOptionsListener2 = this.fetchOptionsListener;
            if (iFetchOptionsListener2 != null) {
                iFetchOptionsListener2.onFetchOptionsResult(-9999);
            }
        }
    }
}
