// Part of the XXPermissions stand-in: the factory the request uses by default. On a
// ComponentActivity (every AppCompatActivity) it asks through the activity's ActivityResultRegistry
// (RequestMultiplePermissions -> ActivityCompat.requestPermissions, answer via
// onRequestPermissionsResult); on a plain Activity through a headless platform Fragment.
package com.hjq.permissions;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Asks the platform only for the permissions not yet granted, each platform name once; when none
 * remain it answers at once through split and returns null. A ComponentActivity is asked through a
 * registry launcher that unregisters itself when the answer comes, any other Activity through a
 * headless RequestFragment added under a tag made distinct by the shared counter; either way split
 * turns the answers into granted and denied lists for the listener.
 */
public final class DefaultPermissionFragmentFactory implements PermissionFragmentFactory<Activity, Object> {

    static final DefaultPermissionFragmentFactory INSTANCE = new DefaultPermissionFragmentFactory();
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    @Override
    public Object createAndCommitFragment(@NonNull Activity activity, @NonNull List<String> permissions,
                                          @NonNull OnPermissionResultListener listener) {
        final List<String> all = new ArrayList<>(permissions);
        String[] ask = PermissionResults.platformNames(PermissionResults.denied(activity, all));
        if (ask.length == 0) {
            PermissionResults.split(activity, all, Collections.emptyMap(), listener);
            return null;
        }
        if (activity instanceof ComponentActivity) {
            return launchThroughRegistry((ComponentActivity) activity, all, ask, listener);
        }
        RequestFragment fragment = new RequestFragment();
        fragment.setRequest(ask, answers -> PermissionResults.split(activity, all, answers, listener));
        activity.getFragmentManager().beginTransaction().add(fragment, RequestFragment.TAG + NEXT_KEY.incrementAndGet())
                .commitAllowingStateLoss();
        return fragment;
    }

    private static ActivityResultLauncher<String[]> launchThroughRegistry(
            ComponentActivity activity, List<String> all, String[] ask, OnPermissionResultListener listener) {
        String key = "com.hjq.permissions.request#" + NEXT_KEY.incrementAndGet();
        @SuppressWarnings("unchecked")
        final ActivityResultLauncher<String[]>[] holder = new ActivityResultLauncher[1];
        holder[0] = activity.getActivityResultRegistry().register(key,
                new ActivityResultContracts.RequestMultiplePermissions(), answers -> {
                    holder[0].unregister();
                    PermissionResults.split(activity, all, answers != null ? answers : Collections.emptyMap(), listener);
                });
        holder[0].launch(ask);
        return holder[0];
    }

    interface AnswerListener {
        void onAnswer(Map<String, Boolean> answers);
    }

    /** Headless platform fragment that asks once and removes itself when answered. */
    @SuppressWarnings("deprecation")
    public static final class RequestFragment extends android.app.Fragment {
        static final String TAG = "com.hjq.permissions.RequestFragment";
        private static final int REQUEST_CODE = 0x3E5;

        private String[] permissions;
        private AnswerListener listener;
        private boolean requested;

        public RequestFragment() {
        }

        void setRequest(String[] permissions, AnswerListener listener) {
            this.permissions = permissions;
            this.listener = listener;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null || listener == null) {
                // Recreated after the process/activity was rebuilt: nobody waits for this answer.
                detach();
                return;
            }
            if (!requested) {
                requested = true;
                requestPermissions(permissions, REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            if (requestCode != REQUEST_CODE) return;
            Map<String, Boolean> answers = new HashMap<>();
            for (int i = 0; i < names.length && i < results.length; i++) {
                answers.put(names[i], results[i] == android.content.pm.PackageManager.PERMISSION_GRANTED);
            }
            AnswerListener l = listener;
            listener = null;
            detach();
            if (l != null) l.onAnswer(answers);
        }

        private void detach() {
            FragmentManager fm = getFragmentManager();
            if (fm != null) fm.beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
