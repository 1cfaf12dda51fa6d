/*
 * Drives phone-and-code sign-in: the user requests an SMS code, the server's reply says whether
 * the phone is already registered, and submitting then either logs in or registers. Helper
 * listeners call sendVerifyCode and submit, and the callbacks write back into the package-visible
 * fields such as registered, codeInput and loginButton. The submit button and agreement row stay
 * hidden until a code request succeeds, which also starts a countdown on the send button.
 */
package com.calrivik.house.personal.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.common.utils.ValidationUtils;
import com.hg.android.utils.ToastUtil;
import com.hg.api.CommonApi;
import com.hg.api.UserApi;
import com.calrivik.house.general.R;
import com.calrivik.house.ui.CalrivikBaseActivity;

public class LoginActivity extends CalrivikBaseActivity {

    Button loginButton;
    View agreementContainer;
    private EditText phoneInput;
    EditText codeInput;
    Button sendCodeButton;
    private CheckBox agreementCheckBox;

    /**
     * Both are set by VerifyCodeCallback when a code request succeeds; registered decides whether
     * submit logs in or registers.
     */
    String pendingPhone = null;
    boolean registered = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setupToolbar((Toolbar) findViewById(R.id.toolbar));
        showHomeUp();
        agreementContainer = findViewById(R.id.agreement_container);
        phoneInput = (EditText) findViewById(R.id.edit_phone);
        codeInput = (EditText) findViewById(R.id.edit_verify_code);
        sendCodeButton = (Button) findViewById(R.id.btn_verify_code);
        agreementCheckBox = (CheckBox) findViewById(R.id.cb_agreement);
        loginButton = (Button) findViewById(R.id.btn_login);
        // Hidden at first because whether the button means login or register is only known from
        // the server's reply to a code request.
        loginButton.setVisibility(View.GONE);
        agreementContainer.setVisibility(View.GONE);
        phoneInput.addTextChangedListener(new PhoneTextWatcher(this));

        findViewById(R.id.tv_agreement).setOnClickListener(new AgreementClickListener(this));
        sendCodeButton.setOnClickListener(new SendCodeClickListener(this));
        loginButton.setOnClickListener(new SubmitClickListener(this));
    }

    /**
     * Validates the phone first: an empty or malformed number puts an error on the field and sends
     * nothing. The progress dialog shown on the valid path is closed by VerifyCodeCallback, which
     * also receives the phone so it can keep it.
     */
    final void sendVerifyCode() {
        phoneInput.setError(null);
        String phone = phoneInput.getText().toString();

        if (TextUtils.isEmpty(phone) || !ValidationUtils.isPhone(phone)) {
            phoneInput.setError(getString(R.string.error_invalid_phone));
            phoneInput.requestFocus();
        } else {
            showProgress(R.string.prompt_progress);
            CommonApi.getSmsVerifyCode(phone, 1, new VerifyCodeCallback(this, phone));
        }
    }

    /**
     * Both fields are checked before anything is decided, so both errors can show at once, and
     * focus goes to the last failing field: a bad phone with an empty code leaves focus on the
     * code field. Valid input logs in for a registered phone, or registers only when the agreement
     * box is ticked; otherwise a toast asks the user to tick it.
     */
    public void submit() {
        phoneInput.setError(null);
        codeInput.setError(null);

        String phone = phoneInput.getText().toString();
        String code = codeInput.getText().toString();

        boolean cancel = false;
        View focusView = null;

        if (TextUtils.isEmpty(phone) || !ValidationUtils.isPhone(phone)) {
            phoneInput.setError(getString(R.string.error_invalid_phone));
            focusView = phoneInput;
            cancel = true;
        }

        if (TextUtils.isEmpty(code)) {
            codeInput.setError(getString(R.string.error_field_required));
            focusView = codeInput;
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
        } else {
            // registered stays false until a code reply says otherwise, so a phone never checked
            // by a code request takes the register path.
            if (registered) {
                login(phone, code);
            } else {
                if (agreementCheckBox.isChecked()) {
                    register(phone, code);
                } else {
                    ToastUtil.showText(self(), "请选中服务协议");
                }
            }
        }
    }

    /**
     * Both register and login show a progress dialog that RegisterCallback or LoginCallback
     * dismisses when the reply arrives.
     */
    private void register(String phone, String code) {
        showProgress(R.string.progress_register);
        UserApi.registerUser(phone, code, new RegisterCallback(this));
    }

    private void login(String phone, final String code) {
        showProgress(R.string.progress_login);
        UserApi.loginUser(phone, code, new LoginCallback(this));
    }

    /**
     * Counts down 60 seconds in one-second ticks on the send-code button, showing whole seconds
     * left, e.g. 42,700 ms remaining shows 42. The button is disabled when the timer is built
     * rather than when it starts, and its original text is captured then so onFinish can restore
     * it and re-enable the button.
     */
    public static class VerifyCodeTimer extends CountDownTimer {

        final Button sendCodeButton;
        String originalButtonText = null;

        public VerifyCodeTimer(Button sendCodeButton) {
            super(60000, 1000);
            this.sendCodeButton = sendCodeButton;
            originalButtonText = sendCodeButton.getText().toString();
            sendCodeButton.setEnabled(false);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            sendCodeButton.setText("" + millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            sendCodeButton.setEnabled(true);
            sendCodeButton.setText(originalButtonText);
        }
    }
}
