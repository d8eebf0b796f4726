// Stand-in for zxing-android-embedded's BarcodeCallback as the app was built against it: the served 4.3.0 interface
// plus onPreview(SourceData), which MyCaptureActivity overrides (the served scanner never calls it).
package com.journeyapps.barcodescanner;

import com.google.zxing.ResultPoint;

import java.util.List;

public interface BarcodeCallback {
    void barcodeResult(BarcodeResult result);

    default void possibleResultPoints(List<ResultPoint> resultPoints) {
    }

    default void onPreview(SourceData sourceData) {
    }
}
