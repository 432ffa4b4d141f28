package com.zaldetix.main;

import android.support.v4.app.Fragment;

/**
 * Records a video and uploads it.
 */
public class CaptureVideoFragment extends Fragment {
}
