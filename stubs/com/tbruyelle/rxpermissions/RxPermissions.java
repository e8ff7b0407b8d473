// Stand-in for com.tbruyelle.rxpermissions (no registry serves it): asks the activity for permissions through a headless Fragment.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class RxPermissions {

    private static final String TAG = RxPermissions.class.getName();
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /**
     * Emits one Permission per name: those already granted at once, the others when the user has
     * answered the system dialog; then completes.
     */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(new Observable.OnSubscribe<Permission>() {
            @Override
            public void call(Subscriber<? super Permission> subscriber) {
                List<String> asked = new ArrayList<>();
                for (String name : permissions) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                            || activity.checkSelfPermission(name) == PackageManager.PERMISSION_GRANTED) {
                        subscriber.onNext(new Permission(name, true));
                    } else {
                        asked.add(name);
                    }
                }
                if (asked.isEmpty()) {
                    subscriber.onCompleted();
                    return;
                }
                PermissionsFragment fragment = new PermissionsFragment();
                fragment.subscriber = subscriber;
                fragment.asked = asked.toArray(new String[asked.size()]);
                FragmentManager manager = activity.getFragmentManager();
                manager.beginTransaction().add(fragment, TAG).commit();
                manager.executePendingTransactions();
                fragment.requestPermissions(fragment.asked, PermissionsFragment.REQUEST_CODE);
            }
        });
    }

    /**
     * Holds one request and passes the system's answer on to the subscriber, then removes itself.
     */
    public static class PermissionsFragment extends Fragment {
        static final int REQUEST_CODE = 42;
        Subscriber<? super Permission> subscriber;
        String[] asked;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || subscriber == null) {
                return;
            }
            // An interrupted request answers with no results: each permission counts as denied.
            for (int i = 0; i < asked.length; i++) {
                boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                subscriber.onNext(new Permission(asked[i], granted));
            }
            subscriber.onCompleted();
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
