/*
 * Shows a sign-in form and hands a login result back to the screen that started it. A tap on the
 * login button checks that both fields are filled, shows the loading view and calls
 * LocalLoginUtil.login on a new thread. A non-null result is treated as success: the entered name
 * and password are saved to private preferences named "SP", and message 0 carrying the URL goes to
 * mHandler. mHandler returns RESULT_OK with "islogin" true and the URL, then finishes. An
 * exception sends message 1 instead, which shows a failure toast. A back press sets isback, so
 * finish() returns "islogin" false.
 */
package com.renvenia.train;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.renvenia.train.utils.LocalLoginUtil;

/**
 * 登录LoginActivity
 */
public class LoginActivity extends Activity implements View.OnClickListener{
    private EditText username;
    private EditText password;
    private Button login;
    private View loading;
    private String loginurl = "";
    /**
     * Set only by onKeyDown on the back key and read by finish() to decide whether to overwrite
     * the result; it starts false and onCreate resets it.
     */
    private boolean isback = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isback =false;
        setContentView(R.layout.login);
        username = findViewById(R.id.username);
        // Both fields start filled in, so the empty-field check passes unless the user clears one.
        username.setText("sample_user");
        password= findViewById(R.id.password);
        password.setText("PASSWORD_PLACEHOLDER");
        login = findViewById(R.id.login);
        login.setOnClickListener(this);
        loading = findViewById(R.id.loading);
        loading.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login:
                // Only exactly empty text is rejected, so a value of spaces still goes on to the
                // login call.
                if (username.getText().toString().equals("") || "".equals(password.getText().toString())){
                    Toast.makeText(this,"用户名和密码不能为空",Toast.LENGTH_SHORT).show();
                }else{
                    loading.setVisibility(View.VISIBLE);
                    // The login call runs on this worker thread and reports back only through
                    // mHandler, whose no-argument constructor binds it to the thread that built
                    // the activity.
                    new Thread(){
                        public void run() {
                            try{
                                String usernametext = username.getText().toString();
                                String passwordtext = password.getText().toString();
                                // The return value decides the outcome: non-null means success and
                                // becomes the URL passed back, while null posts no message at all.
                                String url = LocalLoginUtil.login(usernametext, passwordtext);
                                System.out.println("=========url============="+url);
                                if (url!=null) {
                                    Message msg = new Message();
                                    // 0 means success and 1 means failure; these match the cases
                                    // in mHandler.handleMessage.
                                    msg.what = 0;
                                    msg.obj = url;

                                    // The values are saved before the message is sent, so they are
                                    // already written when the result reaches the caller; commit()
                                    // writes synchronously, which is tolerable here because this
                                    // is not the main thread.
                                    SharedPreferences sp = getSharedPreferences("SP",Activity.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sp.edit();
                                    editor.putString("username", usernametext);
                                    editor.putString("password", passwordtext);
                                    editor.commit();
                                    mHandler.sendMessage(msg);
                                }
                            }catch (Exception e){
                                // Any exception thrown by the login call or by saving preferences
                                // ends up here as message 1.
                                Message msg = new Message();
                                msg.what=1;
                                mHandler.sendMessage(msg);
                                e.printStackTrace();
                            }
                        };
                    }.start();
                }
                break;
        }
    }

    Handler mHandler = new Handler(){
        public void handleMessage(final Message msg) {
            Intent intent = new Intent();
            switch (msg.what) {
                case 0:
                    loading.setVisibility(View.GONE);
                    // The URL is kept in loginurl as well as being put into the result Intent.
                    loginurl = (String)msg.obj;
                    intent.putExtra("islogin", true);
                    intent.putExtra("url", loginurl);
                    // The result is set before finish(); finish() replaces it only when isback is
                    // true.
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    break;
                case 1:
                    loading.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), "登陆失败", Toast.LENGTH_SHORT).show();
                    break;
            };
            super.handleMessage(msg);
        };
    };


    @Override
    public void finish() {
        // Only after a back press does finish() force "islogin" false; on the success path the
        // result set by mHandler stands.
        if(isback){
            Intent intent = new Intent();
            intent.putExtra("islogin", false);
            setResult(Activity.RESULT_OK, intent);
        }
        super.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the flag is recorded; the superclass handles the back key, which leads to finish().
        if(keyCode == KeyEvent.KEYCODE_BACK){
            isback=true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
