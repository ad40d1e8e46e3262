package com.example.zhongxdsproject;

import androidx.fragment.app.Fragment;

/**
 * Superclass of the app's fragments. Subclasses use only the Fragment API.
 */
public class ForResultNestedCompatFragment extends Fragment {
}
