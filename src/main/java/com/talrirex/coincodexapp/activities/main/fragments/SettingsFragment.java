/*
 * Backs the settings screen: it reads stored preferences through MainApplication into labels and
 * row visibility, and wires each row to another activity, an external link or the host's passcode
 * prompt. setupUI redraws everything from preferences on every onResume. While resumed it also
 * redraws whenever a local "refresh" broadcast arrives, because the receiver is registered in
 * onResume and removed in onPause. View fields exist only between ButterKnife.bind in onCreateView
 * and unbind in onDestroyView, so setupUI and every click handler must run inside that window. The
 * lock-screen switch and the change-passcode row cast the host to MainActivity, and onAttach
 * requires the host to implement OnFragmentInteractionListener.
 */
package com.talrirex.coincodexapp.activities.main.fragments;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.PinCodeActivity;
import com.talrirex.coincodexapp.activities.defaultScreen.DefaultScreenActivity;
import com.talrirex.coincodexapp.activities.goPremium.GoPremiumActivity;
import com.talrirex.coincodexapp.activities.login.LoginActivity;
import com.talrirex.coincodexapp.activities.main.MainActivity;
import com.talrirex.coincodexapp.activities.notifications.NotificationsActivity;
import com.talrirex.coincodexapp.activities.profile.ProfileActivity;
import com.talrirex.coincodexapp.activities.register.RegisterActivity;
import com.talrirex.coincodexapp.activities.selectCurrency.SelectCurrencyActivity;
import com.talrirex.coincodexapp.activities.trustedExchanges.TrustedExchangesActivity;
import com.talrirex.coincodexapp.activities.web.WebActivity;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.utilities.DateConverter;
import com.talrirex.coincodexapp.utilities.ExtensionsKt;

public class SettingsFragment extends Fragment {
    /**
     * Handle returned by ButterKnife.bind; unbind() nulls every bound view field, so it is called
     * once per view lifetime in onDestroyView.
     */
    private Unbinder unbinder;
    /**
     * Request code for every startActivityForResult call below; nothing in this class assigns it,
     * so it stays at the int default of 0 for all four launched screens.
     */
    private static int DEFAULT_CODE;

    /**
     * Bound by SettingsFragment_ViewBinding; each id is required, so a layout missing any of them
     * fails binding in onCreateView.
     */
    @BindView(R.id.textCurrencySymbol)
    TextView textCurrencySymbol;
    @BindView(R.id.textDefaultHomepage)
    TextView textDefaultHomepage;
    @BindView(R.id.layoutDefaultScreen)
    LinearLayout layoutDefaultScreen;
    @BindView(R.id.layoutTrustedExchanges)
    LinearLayout layoutTrustedExchanges;
    @BindView(R.id.layoutReview)
    LinearLayout layoutReview;
    @BindView(R.id.layoutFacebook)
    LinearLayout layoutFacebook;
    @BindView(R.id.layoutTwitter)
    LinearLayout layoutTwitter;
    @BindView(R.id.layoutTelegram)
    LinearLayout layoutTelegram;
    @BindView(R.id.layoutDefaultCurrency)
    LinearLayout layoutDefaultCurrency;
    @BindView(R.id.layoutNotifications)
    LinearLayout layoutNotifications;
    @BindView(R.id.layoutPrivacyPolicy)
    LinearLayout layoutPrivacyPolicy;
    @BindView(R.id.layoutTermsAndConditions)
    LinearLayout layoutTermsAndConditions;
    @BindView(R.id.switchLockScreen)
    Switch switchLockScreen;
    @BindView(R.id.layoutChangePasscode)
    LinearLayout layoutChangePasscode;
    @BindView(R.id.layoutGoPremium)
    LinearLayout layoutGoPremium;
    @BindView(R.id.textVersion)
    TextView textVersion;
    @BindView(R.id.textCurrentUser)
    TextView textCurrentUser;

    /**
     * setupUI shows either layoutLogout alone or layoutRegister plus layoutLogin, depending on
     * whether a user name is stored.
     */
    @BindView(R.id.layoutRegister)
    LinearLayout layoutRegister;
    @BindView(R.id.layoutLogin)
    LinearLayout layoutLogin;
    @BindView(R.id.layoutLogout)
    LinearLayout layoutLogout;
    /**
     * Empty unless the ad-free flag is set, in which case it shows the active label followed by
     * the stored ad-free date.
     */
    @BindView(R.id.textGoPremiumDate)
    TextView textGoPremiumDate;
    private static final String ARG_NAME = "name";
    private static final String ARG_INDEX = "index";


    /**
     * Redraws from preferences on each local "refresh" broadcast; an exception from setupUI is
     * logged here instead of escaping onReceive.
     */
    private BroadcastReceiver mMessageRefreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                setupUI();
            } catch (Exception ex) {
                ExtensionsKt.printStackTrace(ex);
            }
        }
    };

    /**
     * Needs the fragment to be attached, since the title is set on the host activity.
     */
    public void setTitle(String name) {
        getActivity().setTitle(name);
    }

    public void onResume() {
        super.onResume();
        // Redraws before registering, so changes saved while another screen was on top show at
        // once, even though no broadcast was received then.
        setupUI();
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mMessageRefreshReceiver, new IntentFilter("refresh"));
    }

    public void onPause() {
        super.onPause();
        // Unregisters the same instance registered in onResume, so the receiver never runs while
        // paused or after onDestroyView nulls the views.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mMessageRefreshReceiver);
    }

    /**
     * Derives every displayed value from the stored preferences, so it can be re-run at any time
     * to resync the screen; it must only run while views are bound.
     */
    public void setupUI() {
        switchLockScreen.setChecked(MainApplication.getInstance().getPreferenceInterface().getLockScreen());
        textCurrencySymbol.setText(MainApplication.getInstance().getNameOfCurrency(MainApplication.getInstance().getPreferenceInterface().getCurrency()));
        // The stored home page is compared with the boxed value 2: 2 shows "Portfolio", and any
        // other value shows "Coin List".
        textDefaultHomepage.setText(MainApplication.getInstance().getPreferenceInterface().getHomePage().equals(2) ? "Portfolio" : "Coin List");
        // An empty user string is treated as logged out; any non-empty value is both the logged-in
        // test and the name shown.
        if (!MainApplication.getInstance().getPreferenceInterface().getUser().equals("")) {
            layoutLogout.setVisibility(View.VISIBLE);
            layoutRegister.setVisibility(View.GONE);
            layoutLogin.setVisibility(View.GONE);
            textCurrentUser.setText(MainApplication.getInstance().getPreferenceInterface().getUser());
        } else {
            layoutLogout.setVisibility(View.GONE);
            layoutRegister.setVisibility(View.VISIBLE);
            layoutLogin.setVisibility(View.VISIBLE);
            textCurrentUser.setText("");
        }
        if (!MainApplication.getInstance().getPreferenceInterface().isAdFree()) {
            textGoPremiumDate.setText("");
        } else {
            // The stored ad-free value is passed as a long and formatted with the "dd/MM/yyyy"
            // day/month/year pattern after the active_1of2 prefix.
            textGoPremiumDate.setText(getString(R.string.active_1of2) + DateConverter.getFormattedDateFromLong(MainApplication.getInstance().getPreferenceInterface().getAdFree(), "dd/MM/yyyy"));
        }

        try {
            // Looks up this app's own package; if the lookup throws, the version label keeps
            // whatever text it had before.
            PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            String version = getString(R.string.version_1of2) + pInfo.versionName;
            textVersion.setText(version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Runs after the switch is set from the stored lock flag, so the change-passcode row
        // follows that flag: it is shown only when the lock is on.
        if (switchLockScreen.isChecked())
            layoutChangePasscode.setVisibility(View.VISIBLE);
        else
            layoutChangePasscode.setVisibility(View.GONE);
    }

    /**
     * Android recreates fragments through this public no-argument constructor, so any setup must
     * come from lifecycle methods, not constructor parameters.
     */
    public SettingsFragment() {
        // Required empty public constructor
    }

    /**
     * The host activity cast in onAttach; it is set only while attached and cleared in onDetach.
     */
    private OnFragmentInteractionListener mListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // Views are bound before setupListeners runs, because every listener is attached to a
        // bound field.
        unbinder = ButterKnife.bind(this, view);
        setupListeners();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls all bound view fields; this is safe because onPause has already unregistered the
        // refresh receiver that would call setupUI.
        unbinder.unbind();
    }

    /**
     * Attaches one click handler per settings row; each handler either starts an activity, opens a
     * link, or delegates passcode entry to the host.
     */
    private void setupListeners() {
        layoutDefaultScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), DefaultScreenActivity.class);
                // Launched for a result with DEFAULT_CODE, like trusted exchanges, profile and
                // login below.
                startActivityForResult(intent, DEFAULT_CODE);
            }
        });
        layoutTrustedExchanges.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), TrustedExchangesActivity.class);
                startActivityForResult(intent, DEFAULT_CODE);
            }
        });
        layoutTelegram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the link through whichever installed app handles ACTION_VIEW for it.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/exampleapp"));
                startActivity(intent);
            }
        });
        layoutTwitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/ExampleApp"));
                startActivity(intent);
            }
        });
        layoutFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/ExampleApp/"));
                startActivity(intent);
            }
        });
        // By the time onClick runs, isChecked already reflects the new switch state.
        switchLockScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (switchLockScreen.isChecked()) {
                    // The lock flag is stored as on before PinCodeActivity opens.
                    MainApplication.getInstance().getPreferenceInterface().setLockScreen(true);
                    Intent intent = new Intent(getContext(), PinCodeActivity.class);
                    // CLEAR_TOP with SINGLE_TOP reuses an existing PinCodeActivity at the top of
                    // the task instead of stacking a second copy.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                } else {
                    ((MainActivity)getContext()).setCallback(new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message message) {
                            // A result of 0 puts the switch back on and shows the change-passcode
                            // row, leaving the stored lock flag unchanged; any other value clears
                            // both the lock flag and the stored PIN.
                            if ((int)message.obj == 0)  {
                                switchLockScreen.setChecked(true);
                                layoutChangePasscode.setVisibility(View.VISIBLE);
                            } else {
                                MainApplication.getInstance().getPreferenceInterface().setLockScreen(false);
                                MainApplication.getInstance().getPreferenceInterface().setPinCode("");
                                layoutChangePasscode.setVisibility(View.GONE);
                            }
                            return false;
                        }
                    });
                    ((MainActivity) getContext()).showPinCodeLayout("Remove Passcode");
                }
            }
        });
        layoutDefaultCurrency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), SelectCurrencyActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });
        layoutLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), ProfileActivity.class);
                startActivityForResult(intent, DEFAULT_CODE);
            }
        });
        layoutLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), LoginActivity.class);
                startActivityForResult(intent, DEFAULT_CODE);
            }
        });
        layoutRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), RegisterActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });
        layoutNotifications.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), NotificationsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });
        layoutReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds a store deep link from this app's package name; if no app can open it, a
                // long toast is shown instead.
                Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getActivity(), R.string.unable_to_find_market_app, Toast.LENGTH_LONG).show();
                }
            }
        });
        layoutPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), WebActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // WebActivity receives the page title and the address to load as the "title" and
                // "url" extras.
                intent.putExtra("title", getString(R.string.privacy_policy));
                intent.putExtra("url", "https://app.example/page/privacy-policy/");
                startActivity(intent);
            }
        });
        layoutTermsAndConditions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), WebActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("title", getString(R.string.terms_and_conditions));
                intent.putExtra("url", "https://app.example/page/terms-of-service/");
                startActivity(intent);
            }
        });
        layoutChangePasscode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only while the lock switch is on, handing the passcode change to the host's
                // pin layout under the change_passcode title.
                if (switchLockScreen.isChecked()) {
                    ((MainActivity) getContext()).setCallback(new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message message) {
                            if ((int)message.obj == 0) {

                            }
                            return false;
                        }
                    });
                    ((MainActivity) getContext()).showPinCodeLayout(getString(R.string.change_passcode));
                }
            }
        });
        layoutGoPremium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), GoPremiumActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast with a RuntimeException when the host does not implement the listener
        // interface.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped on detach so the fragment keeps no reference to a host it has left.
        mListener = null;
    }

    /**
     * Contract the host activity must satisfy to receive data from this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Object data);
    }
}
