package com.example.zhongxdsproject;

import androidx.fragment.app.FragmentActivity;

/**
 * Superclass of the app's screens. No subclass uses a member of its own, so it adds nothing to
 * FragmentActivity.
 */
public class BaseActivity extends FragmentActivity {
}
