/*
 * Provides one helper object per Android Context for formatting and parsing numbers, reading and
 * writing a private preferences file, handling bitmaps, checking the platform version, inserting
 * ad banners and showing many kinds of dialog, picker and popup. The stored context supplies
 * strings, system services and the owner of every dialog. The preferences file is opened once in
 * the constructor and shared by all the get and put methods. Most short dialog helpers turn
 * resource ids into text with getString and pass it to a String overload that builds and shows the
 * dialog. Button, picker and popup events go to listener objects that are built with a reference
 * to this instance.
 */
package com.solsazo.common;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.DatePickerDialog.OnDateSetListener;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.app.TimePickerDialog.OnTimeSetListener;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdOptions;
import com.amazon.device.ads.AdRegistration;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;

public class AppUtils {

    /**
     * Shared by every caller because it is static. The pattern keeps at least one integer digit
     * and up to three fraction digits, so 2.5 gives "2.5" and 0.12345 gives "0.123". Local
     * variables with the same name in the methods below hide this field.
     */
    public static DecimalFormat decimalFormat = new DecimalFormat("0.###");

    public static String currentUrl;

    /**
     * Opened once in the constructor and used by every get and put helper, so all instances built
     * on the same context share one file.
     */
    private SharedPreferences preferences;

    Context context;

    /**
     * The context must not be null. The preferences file is named after the app-name string and
     * opened in MODE_PRIVATE.
     */
    public AppUtils(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences(context.getString(R.string.appName), Context.MODE_PRIVATE);
    }

    /**
     * The loop builds a factor of 10 to the power of places. A places value of 0 or less leaves
     * the factor at 1, which rounds to a whole number. For example, roundTo(3.14159, 2) uses
     * factor 100: 314.159 rounds to 314, and 314 / 100 gives 3.14.
     */
    public static double roundTo(double value, int places) {
        int factor = 1;
        for (int n = 1; n <= places; n++) {
            factor *= 10;
        }
        double dFactor = factor;
        return (double) Math.round(value * dFactor) / dFactor;
    }

    /**
     * "#.00" always prints two fraction digits but needs no integer digit, so 3.1 gives "3.10" and
     * 0.5 gives ".50". A new formatter is built on each call.
     */
    public static String formatTwoDecimals(double number) {
        DecimalFormat decimalFormat = new DecimalFormat("#.00");
        return decimalFormat.format(number);
    }

    /**
     * The short form uses "#.##", which drops trailing zeros: 2.0 gives "2" and 2.456 gives
     * "2.46". The long form keeps Double.toString output, so 2.0 gives "2.0".
     */
    public static String formatNumber(double number, boolean displayShort) {
        if (displayShort) {
            DecimalFormat decimalFormat = new DecimalFormat("#.##");
            return decimalFormat.format(number);
        } else {
            return Double.toString(number);
        }
    }

    /**
     * The symbol comes from the default locale's currency and is placed directly before the
     * two-decimal number with no space, so 4.5 in a US locale gives "$4.50".
     */
    public static String formatCurrency(double number) {
        String currencySymbol = NumberFormat.getCurrencyInstance().getCurrency().getSymbol();
        return currencySymbol + formatTwoDecimals(number);
    }

    public static String formatShort(double number) {
        return formatNumber(number, true);
    }


    private static CalendarDate dateHolder = null;

    /**
     * Compares the device manufacturer string without regard to case.
     */
    public static boolean isAmazonDevice() {
        return (android.os.Build.MANUFACTURER.equalsIgnoreCase("Amazon"));
    }

    /**
     * Each isAtLeast check compares SDK_INT with the API level of the named release: 8, 11, 14,
     * 16, 23 and 26.
     */
    public static boolean isAtLeastFroyo() {
        return Build.VERSION.SDK_INT >= 8;
    }

    public static boolean isAtLeastHoneycomb() {
        return Build.VERSION.SDK_INT >= 11;
    }

    public static boolean isAtLeastIceCreamSandwich() {
        return Build.VERSION.SDK_INT >= 14;
    }

    public static boolean isAtLeastJellyBean() {
        return Build.VERSION.SDK_INT >= 16;
    }

    public static boolean isAtLeastMarshmallow() {
        return Build.VERSION.SDK_INT >= 23;
    }

    public static boolean isAtLeastOreo() {
        return Build.VERSION.SDK_INT >= 26;
    }

    /**
     * When the context is not an Activity, for example an application context, this returns false,
     * so showAlert still shows its dialog.
     */
    private boolean isActivityFinishing() {
        if (context instanceof Activity)
            return ((Activity) context).isFinishing();
        return false;
    }

    /**
     * A blank or whitespace-only value gives 0. Text that fails to parse, including a null value
     * (the NullPointerException is also caught), shows an invalid-value message naming the field
     * and returns -1.
     */
    public double parseDouble(String fieldName, String value, double startingValue) {
        double returnValue = 0;
        try {
            if (value.trim().equalsIgnoreCase(""))
                returnValue = 0;
            else
                returnValue = Double.parseDouble(value);
        } catch (Exception e) {
            showAppMessage(getString(R.string.messageInvalid) + fieldName + ".");
            returnValue = -1;
        }
        return returnValue;
    }

    /**
     * Returns 0 when the package is not installed. The NameNotFoundException is only printed.
     */
    public int getVersionCode(String packageName) {
        int versionCode = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);

            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * The color argument is a string resource id. Its text is parsed by Color.parseColor and used
     * as the default when the key is not stored. That call throws IllegalArgumentException if the
     * text is not a valid color.
     */
    public int getColorPref(String key, int color) {
        return getPreferences().getInt(key, Color.parseColor(context.getResources().getString(color)));
    }

    /**
     * Same as the four-argument overload, with the error message turned on.
     */
    public int parseInt(String fieldName, String value, int startingValue) {
        return parseInt(fieldName, value, startingValue, true);
    }

    /**
     * An empty string fails Integer.parseInt and so returns -1, whereas parseDouble returns 0 for
     * blank input. When showMessage is false, a bad value gives -1 without any message.
     */
    public int parseInt(String fieldName, String value, int startingValue, boolean showMessage) {
        int returnValue = 0;
        try {
            value.trim().equalsIgnoreCase("");
            returnValue = Integer.parseInt(value);
        } catch (Exception e) {
            if (showMessage)
                showAppMessage(getString(R.string.messageInvalid) + fieldName + ".");
            returnValue = -1;
        }
        return returnValue;
    }

    /**
     * Builds a new bitmap from the whole source, rotated by the given degrees, with filtering for
     * smoother edges. The input bitmap is recycled afterwards, so the caller must use only the
     * returned one.
     */
    public Bitmap rotateBitmap(Bitmap bitmap, int rotation) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);

        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);
        bitmap.recycle();
        return rotatedBitmap;
    }

    /**
     * Compresses to JPEG at quality 90 in memory before any file is touched. Returns the absolute
     * path of the saved file, or "" when writing fails.
     */
    public String saveBitmap(Bitmap finalBitmap, String path) {

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);

        File myDir = new File(path);

        // Creates any missing parent folders. The result of mkdirs is not checked, so a folder
        // that cannot be created shows up as an IOException below.
        if (!myDir.exists()) {

            myDir.mkdirs();
        }
        // The file name is the current time in milliseconds followed by ".jpg".
        Calendar now = Calendar.getInstance();
        long seed = now.getTimeInMillis();
        String fname = seed + ".jpg";

        try {
            File file = new File(myDir, fname);
            file.createNewFile();

            FileOutputStream fo = new FileOutputStream(file);
            try {
                fo.write(out.toByteArray());

                // Asks the media scanner to index the new file as image/jpeg so that gallery apps
                // can list it.
                MediaScannerConnection.scanFile(context, new String[]{file.getPath()},
                        new String[]{"image/jpeg"}, null);
            } finally {
                // Closing in finally releases the stream even when the write or the scan request
                // throws.
                fo.close();
            }
            Log.d("TAG", "File Saved::--->" + file.getAbsolutePath());

            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Only on API 14 and above, reflection sets the private static ViewConfiguration field
     * sHasPermanentMenuKey to false, so the framework acts as if the device has no hardware menu
     * key. Any reflection failure is printed and ignored.
     */
    public void disableMenuKey() {
        if (isAtLeastIceCreamSandwich()) {
            try {
                ViewConfiguration config = ViewConfiguration.get(context);
                Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
                if (menuKeyField != null) {
                    menuKeyField.setAccessible(true);
                    menuKeyField.setBoolean(config, false);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Returns true when the permission is already held or the device is below API 23, where no
     * runtime request is needed. Otherwise it starts the request with code 100 and returns false.
     * The answer then arrives in the activity's permission callback under that code.
     */
    @TargetApi(23)
    public boolean requestStoragePermission(Activity activity) {
        if (isAtLeastMarshmallow() && activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            return false;
        }
        return true;
    }

    /**
     * The value is compared with PERMISSION_GRANTED. On a grant, an OK/Cancel alert offers a
     * restart, handled by RestartAppClickListener. Any other value shows a message that backup and
     * restore stay unavailable.
     */
    public void onStoragePermissionResult(int resultCode) {
        if (resultCode == PackageManager.PERMISSION_GRANTED) {
            showAlert("Restart", "Permission to access storage has been granted. You need to restart the app. Restart it now?", ButtonSet.OKCancel, new RestartAppClickListener(this));
        } else {
            showAppMessage("You cannot backup/restore until you grant the permission.");
        }
    }

    /**
     * Chooses the pair of button labels that showAlert uses.
     */
    public enum ButtonSet {YesNo, OKCancel}

    public void showConfirm(int titleID, int messageID, ButtonSet buttons, DialogInterface.OnClickListener listener) {
        showAlert(getString(titleID), getString(messageID), buttons, listener);
    }

    public void showToast(int length, String text) {
        Toast.makeText(context, text, length).show();
    }

    public void showListDialog(int titleID, CharSequence[] items, DialogInterface.OnClickListener listener) {
        showItemsDialog(getString(titleID), items, listener);
    }

    /**
     * The three id-based multi-choice overloads turn their ids into strings and pass them to the
     * String overloads with the same buttons. Every id given must be a valid string resource.
     */
    public void showMultiChoiceDialog(int titleID, CharSequence[] items, boolean[] checks, DialogInterface.OnMultiChoiceClickListener multiClickListener,
                                      int positiveID, int neutralID, int negativeID,
                                      DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener neutralListener,
                                      DialogInterface.OnClickListener negativeListener) {
        showMultiChoiceDialog(getString(titleID), items, checks, multiClickListener, getString(positiveID),
                getString(neutralID), getString(negativeID), positiveListener, neutralListener, negativeListener);
    }

    public void showMultiChoiceDialog(int titleID, CharSequence[] items, boolean[] checks, DialogInterface.OnMultiChoiceClickListener multiClickListener,
                                      int positiveID, int negativeID,
                                      DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        showMultiChoiceDialog(getString(titleID), items, checks, multiClickListener, getString(positiveID),
                getString(negativeID), positiveListener, negativeListener);
    }

    public void showMultiChoiceDialog(int titleID, CharSequence[] items, boolean[] checks,
                                      DialogInterface.OnMultiChoiceClickListener multiClickListener, DialogInterface.OnClickListener positiveListener) {
        showMultiChoiceDialog(getString(titleID), items, checks, multiClickListener, positiveListener);
    }


    /**
     * The activity's layout must contain myAdviewLayout, or adding the view fails. A banner is
     * added only when the app is a lite build or adHidden is true, and the device is API 8 or
     * above. The listener receives the activity and the container.
     */
    public void loadAdMob(Activity activity, boolean adHidden) {
        LinearLayout adLayout = (LinearLayout) activity.findViewById(R.id.myAdviewLayout);
        if ((isLiteVersion() || adHidden) && AppUtils.isAtLeastFroyo()) {
            AdView adView = new AdView(activity);
            adView.setAdListener(new AdLoadedListener(this, activity, adLayout));
            adView.setAdSize(AdSize.g);
            adView.setAdUnitId(context.getString(R.string.adUnitId));
            // Initiate a generic request to load it with an ad
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            adRequestBuilder.b("B3EEABB8EE11C2BE770B684D95219ECB");

            // The banner fills the container and takes a layout weight of 1.
            adView.setLayoutParams(new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1));
            adLayout.addView(adView);
            // The ad is requested only after the view is placed in the container.
            adView.loadAd(adRequestBuilder.build());
        }
    }


    TimePickerDialog.OnTimeSetListener timeListener = null;

    public void setTimeListener(TimePickerDialog.OnTimeSetListener timeListener) {
        this.timeListener = timeListener;
    }


    CancelCallback cancelCallback = null;

    /**
     * Inflates the detail layout into a popup sized to its content and fills in the item and
     * detail texts. The dismiss button closes the window through PopupDismissListener. The popup
     * appears directly below the anchor with no offset. The touch listener is attached after
     * showing and receives both the content view and the window.
     */
    public void showDetailPopup(View anchor, String item, String detail) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflate the popup layout
        View popView = layoutInflater.inflate(R.layout.detail_toast_dismiss, null);
        // Creating the PopupWindow
        final PopupWindow window = new PopupWindow(popView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        TextView taskTextView = (TextView) popView.findViewById(R.id.taskTextView);
        taskTextView.setText(item);
        TextView detailTextView = (TextView) popView.findViewById(R.id.detailTextView);
        detailTextView.setText(detail);

        ImageButton dismissButton = (ImageButton) popView.findViewById(R.id.buttonDismiss);
        dismissButton.setOnClickListener(new PopupDismissListener(this, window));

        // Displaying the popup below the anchor view, without offsets.
        window.showAsDropDown(anchor, 0, 0);

        popView.setOnTouchListener(new PopupDragListener(this, window));

    }

    /**
     * Shows a picker with no title, because a stringID of 0 skips setTitle.
     */
    public void showDatePicker(CalendarDate date) {
        showDatePicker(date, 0);
    }

    /**
     * A null date opens the picker on today. Calendar.MONTH is zero-based, which matches what the
     * picker dialog expects. The negative button is replaced so that a cancel goes through
     * CancelClickListener.
     */
    public void showDatePicker(CalendarDate date, int stringID) {
        Calendar calendar = Calendar.getInstance();
        if (date != null)
            calendar.setTime(date.getDate());
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DateSetDialog dialog = new DateSetDialog(context, dateListener, year, month, day);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.labelCancel), new CancelClickListener(this));
        if (stringID != 0)
            dialog.setTitle(stringID);
        dialog.show();
    }

    DateSelectionListener callback = null;

    public void setCallback(DateSelectionListener callback) {
        this.callback = callback;
    }

    /**
     * Each put helper uses commit, so the value is written before the call returns. The boolean
     * result of commit is ignored.
     */
    public void putFloat(String baseOption, float value) {
        Editor editor = preferences.edit();
        editor.putFloat(baseOption, value);
        editor.commit();
    }

    public void putString(String baseOption, String value) {
        Editor editor = preferences.edit();
        editor.putString(baseOption, value);
        editor.commit();
    }

    /**
     * A null notes value leaves out the " - notes" part. For example, item "Socks" with notes
     * "blue" produces the prompt text followed by "Socks - blue?". Only Yes calls the caller's
     * listener; No goes to DeleteNoClickListener.
     */
    public void showDeleteConfirm(String item, String notes, DialogInterface.OnClickListener listener) {
        AlertDialog builder = new AlertDialog.Builder(context).create();
        builder.setTitle(getString(R.string.labelDelete) + " " + item);
        builder.setMessage(getString(R.string.messageDeletePrompt) + item + (notes != null ? " - " + notes : "") + "?");
        builder.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.labelYes), listener);

        builder.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.labelNo), new DeleteNoClickListener(this));
        builder.show();
    }

    /**
     * The labels default to OK/Cancel and become Yes/No for ButtonSet.YesNo. The caller's listener
     * is attached only to the positive button. The dialog is not shown while the owning activity
     * is finishing, because showing a window for a finishing activity fails.
     */
    public void showAlert(String title, String message, ButtonSet buttons, OnClickListener listener) {
        AlertDialog builder = new AlertDialog.Builder(context).create();

        builder.setTitle(title);
        builder.setMessage(message);
        String mainText = getString(R.string.labelOK);
        String secondaryText = getString(R.string.labelCancel);
        if (buttons == ButtonSet.YesNo) {
            mainText = getString(R.string.labelYes);
            secondaryText = getString(R.string.labelNo);
        }

        builder.setButton(DialogInterface.BUTTON_POSITIVE, mainText, listener);
        builder.setButton(DialogInterface.BUTTON_NEGATIVE, secondaryText, new NoOpNeutralClickListener(this));

        if (!isActivityFinishing())
            builder.show();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void showWebDialog(String title, String url, String okText, OnClickListener listener) {
        if (!url.startsWith("http"))
            url = "http://" + url;
        LayoutInflater factory = LayoutInflater.from(context);
        final View inputView = factory.inflate(R.layout.webview, null);
        final ScrollView scrollView = (ScrollView) inputView.findViewById(R.id.scrollViewWeb);
        final EditText editTextUrl = (EditText) inputView.findViewById(R.id.editTextUrl);
        final WebView webViewContent = (WebView) inputView.findViewById(R.id.webViewContent);
        webViewContent.requestFocus();
        webViewContent.setWebViewClient(new SourceTextWebViewClient(this, editTextUrl, scrollView));

        webViewContent.getSettings().setJavaScriptEnabled(true);
        webViewContent.loadUrl(url);

        ImageButton buttonBack = (ImageButton) inputView.findViewById(R.id.imageButtonBack);
        // The back button receives the WebView it acts on.
        buttonBack.setOnClickListener(new WebBackClickListener(this, webViewContent));

        final Builder titleBuilder = new AlertDialog.Builder(context);
        titleBuilder.setTitle(title);
        titleBuilder.setView(inputView);
        AlertDialog builder = titleBuilder.create();

        builder.setButton(DialogInterface.BUTTON_POSITIVE, okText, listener);
        builder.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.labelCancel), new NoOpClickListener(this));
        editTextUrl.setText(getString(R.string.messageLoadingPleaseWait));
        // The editor-action listener receives both the WebView and the URL box.
        editTextUrl.setOnEditorActionListener(new UrlEditorActionListener(this, webViewContent, editTextUrl));
        builder.show();

    }

    /**
     * Unlike showAlert, this shows the dialog without checking whether the activity is finishing.
     */
    public void showTwoButtonDialog(String title, String message, String mainText, String secondaryText, OnClickListener mainListener, OnClickListener listener) {
        AlertDialog builder = new AlertDialog.Builder(context).create();

        builder.setTitle(title);
        builder.setMessage(message);

        builder.setButton(DialogInterface.BUTTON_POSITIVE, mainText, mainListener);
        builder.setButton(DialogInterface.BUTTON_NEGATIVE, secondaryText, listener);
        builder.show();
    }

    public void putBoolean(String baseOption, boolean value) {
        Editor editor = preferences.edit();
        editor.putBoolean(baseOption, value);
        editor.commit();
    }

    /**
     * Tapping an item calls the listener with its index and closes the list.
     */
    public void showItemsDialog(String title, CharSequence[] items, DialogInterface.OnClickListener listener) {
        final Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setItems(items, listener);
        builder.create();
        builder.show();
    }

    /**
     * The checks array, when not null, must be the same length as items. Only the OK button is
     * provided, and it is handled by okListener.
     */
    public void showMultiChoiceDialog(String title, CharSequence[] items, boolean[] checks, DialogInterface.OnMultiChoiceClickListener multiClickListener,
                                      DialogInterface.OnClickListener okListener) {
        final Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMultiChoiceItems(items, checks, multiClickListener);
        builder.setPositiveButton(getString(R.string.labelOK), okListener);
        builder.create();
        builder.show();
    }

    public void showMultiChoiceDialog(String title, CharSequence[] items, boolean[] checks, DialogInterface.OnMultiChoiceClickListener multiClickListener,
                                      String positiveText,
                                      String negativeText,
                                      DialogInterface.OnClickListener positiveListener,
                                      DialogInterface.OnClickListener negativeListener) {
        final Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMultiChoiceItems(items, checks, multiClickListener);
        builder.setPositiveButton(positiveText, positiveListener);
        builder.setNegativeButton(negativeText, negativeListener);
        builder.create();
        builder.show();
    }

    public void showMultiChoiceDialog(String title, CharSequence[] items, boolean[] checks, DialogInterface.OnMultiChoiceClickListener multiClickListener,
                                      String positiveText,
                                      String neutralText,
                                      String negativeText,
                                      DialogInterface.OnClickListener positiveListener,
                                      DialogInterface.OnClickListener neutralListener,
                                      DialogInterface.OnClickListener negativeListener) {
        final Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMultiChoiceItems(items, checks, multiClickListener);
        builder.setPositiveButton(positiveText, positiveListener);
        builder.setNeutralButton(neutralText, neutralListener);
        builder.setNegativeButton(negativeText, negativeListener);
        builder.create();
        builder.show();
    }

    /**
     * A null emails array leaves the recipient list empty. The attachment must not be null; an
     * empty string means no attachment. The file is shared through a FileProvider whose authority
     * is the package name plus ".provider", so that provider must be declared and must cover the
     * file's folder, or getUriForFile throws. The MIME type stays text/plain even when a file is
     * attached.
     */
    public void sendEmail(String[] emails, String subject, String text, String attachment) {
        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        if (emails != null)
            emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, emails);
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, text);
        if (!attachment.equalsIgnoreCase("")) {

            Uri fileURI = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider",
                    new File(attachment));


            emailIntent.putExtra(Intent.EXTRA_STREAM, fileURI);
        }
        emailIntent.setType("text/plain");
        context.startActivity(Intent.createChooser(emailIntent, getString(R.string.labelSendList)));
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    /**
     * Removes the posted notification that has this id; an unknown id has no effect.
     */
    public void cancelNotification(int notifyID) {
        NotificationManager manager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(notifyID);
    }

    /**
     * Hides the keyboard when the window gains focus. hideSoftInputAlways uses ALWAYS_HIDDEN
     * instead, which also keeps it hidden when the window regains focus.
     */
    public void hideSoftInput(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * A null time opens the picker on the current hour and minute. BaseApplication.use24HourFormat
     * chooses the clock style. A stringID of 0 leaves the title unset. A cancel goes through
     * TimePickerCancelListener.
     */
    public void showTimePicker(CalendarDate time, int stringID) {
        Calendar calendar = Calendar.getInstance();
        if (time != null)
            calendar.setTime(time.getDate());
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        TimePickerDialog dialog = new TimePickerDialog(context, timeSetListener, hour, minute, BaseApplication.use24HourFormat);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.labelCancel), new TimePickerCancelListener(this));
        if (stringID != 0)
            dialog.setTitle(stringID);
        dialog.show();
    }

    /**
     * Field initializers run when the object is constructed, before the constructor body, so both
     * picker listeners already exist even though they are declared after the methods that use
     * them. Each one holds this instance.
     */
    private OnTimeSetListener timeSetListener = new TimeSetListenerAdapter(this);

    private OnDateSetListener dateListener = new DatePickerListener(this);

    public void putInt(String baseOption, int value) {
        Editor editor = preferences.edit();
        editor.putInt(baseOption, value);
        editor.commit();
    }

    /**
     * The dialog has a single OK button handled by NoOpCancelClickListener, and it is shown
     * without checking whether the activity is finishing.
     */
    public void showMessage(String title, String message) {
        AlertDialog builder = new AlertDialog.Builder(context).create();

        builder.setTitle(title);
        builder.setMessage(message);
        String okString = getString(R.string.labelOK);

        builder.setButton(DialogInterface.BUTTON_POSITIVE, okString, new NoOpCancelClickListener(this));
        builder.show();
    }

    /**
     * The match is a case-sensitive substring test on the stored theme name, which defaults to the
     * custom-theme title. For example, "Light Blue" matches "Blue".
     */
    public boolean hasColorSetting(String colorSetting) {
        String theme = getPreferences().getString(SettingsActivity.THEME_PREF_KEY, SettingsActivity.CUSTOM_THEME_TITLE);
        return theme.contains(colorSetting);
    }

    /**
     * Resolves colorAccent through the context's current theme, following references, and returns
     * the raw data, which for a color attribute is the ARGB value.
     */
    public int getAccentColor() {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorAccent, typedValue, true);
        return typedValue.data;
    }

    public void hideSoftInputAlways(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * The string is treated as a file path. Returns null when no file exists there; decodeFile
     * also returns null for data it cannot decode. Pixels are decoded as ARGB_8888.
     */
    public Bitmap loadBitmap(String imageURI) {
        Bitmap attachedImage;
        File imgFile = new File(imageURI);
        if (imgFile.exists()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            attachedImage = BitmapFactory.decodeFile(imageURI, options);
            return attachedImage;
        }
        return null;
    }

    /**
     * getText may return styled text; toString drops the styling and keeps only the characters.
     */
    public String getString(int stringID) {
        return context.getText(stringID).toString();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void showHelpDialog(String helptitle, String helpFileUrl) {
        if (!helpFileUrl.startsWith("http"))
            helpFileUrl = "http://" + helpFileUrl;
        LayoutInflater factory = LayoutInflater.from(context);
        final View inputView = factory.inflate(R.layout.help, null);
        final WebView helpWebView = (WebView) inputView.findViewById(R.id.helpWebView);
        helpWebView.requestFocus();
        final TextView helpTextViewWait = (TextView) inputView.findViewById(R.id.textViewWait);
        helpWebView.getSettings().setJavaScriptEnabled(true);
        helpWebView.setWebViewClient(new LoadingWebViewClient(this, helpTextViewWait));
        helpWebView.getSettings().setSupportZoom(true);
        helpWebView.getSettings().setBuiltInZoomControls(true);
        helpWebView.getSettings().setUseWideViewPort(true);
        helpWebView.setFocusableInTouchMode(true);
        helpWebView.loadUrl(helpFileUrl);
        Dialog builder = new Dialog(context);
        builder.setContentView(inputView);
        builder.setTitle(helptitle);
        builder.setCancelable(true);
        builder.show();
    }

    public int getAppVersionCode() {
        return getVersionCode(context.getPackageName());
    }

    /**
     * Passing false for adHidden means the banner depends only on isLiteVersion and the API level
     * check.
     */
    public void loadAdSimple(Activity activity) {
        loadAdMob(activity, false);
    }

    public void showMessageResource(int messageID) {
        showAppMessage(getString(messageID));
    }

    /**
     * Every app message uses the app-name string as its title.
     */
    public void showAppMessage(String message) {
        showMessage(getString(R.string.appName), message);
    }

    // Shows the text read from the given resource as HTML
    public void showChangeLog(int resid) {
        showHtmlDialog(new FileHelper(context).readRawResource(resid));
    }

    public void loadAds(Activity activity) {
        if (!AppUtils.isAmazonDevice()) {
            loadAmazonAd(activity);
        } else {
            loadAdSimple(activity);
        }
    }

    /**
     * The wait label is hidden because the HTML is loaded directly from a string instead of over
     * the network. OK closes the dialog through DismissClickListener.
     */
    public void showHtmlDialog(String html) {
        LayoutInflater factory = LayoutInflater.from(context);
        final View inputView = factory.inflate(R.layout.help, null);
        WebView helpWebView = (WebView) inputView.findViewById(R.id.helpWebView);
        final TextView helpTextViewWait = (TextView) inputView.findViewById(R.id.textViewWait);
        helpTextViewWait.setVisibility(View.GONE);
        helpWebView.loadData(html, "text/html", "UTF-8");
        final Builder titleBuilder = new AlertDialog.Builder(context);
        titleBuilder.setTitle(getString(R.string.appName));
        titleBuilder.setView(inputView);
        AlertDialog builder = titleBuilder.create();
        builder.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.labelOK), new DismissClickListener(this));
        builder.show();
    }

    /**
     * Does nothing unless isLiteVersion is true. The app key is registered before the AdLayout is
     * created. The banner fills myAdviewLayout with weight 1, and the listener receives the
     * container, the banner and the activity.
     */
    public void loadAmazonAd(Activity activity) {
        LinearLayout adLayout = (LinearLayout) activity.findViewById(R.id.myAdviewLayout);
        if (isLiteVersion()) {
            AdRegistration.setAppKey(context.getString(R.string.amazonAppKey));

            AdLayout adView = new AdLayout(activity);
            adView.setListener(new AmazonAdListener(this, adLayout, adView, activity));
            adView.setLayoutParams(new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1));
            adLayout.addView(adView);

            final AdOptions options = new AdOptions();
            options.setTestMode(true);
            adView.loadAd(options);
        }
    }

    /**
     * The "firstTime" flag defaults to true. On the first call the change log is shown and the
     * flag is committed as false, so this returns true only once per preferences file.
     */
    public boolean showChangeLogOnFirstRun(int resid) {
        if (getPreferences().getBoolean("firstTime", true)) {
            showChangeLog(resid);
            putBoolean("firstTime", false);
            return true;
        }
        return false;
    }

    /**
     * The stored version code defaults to 1, so a fresh install whose version code is 1 shows
     * nothing. Any difference, higher or lower, shows the log and stores the current code. For
     * example, stored 5 and current 6 shows the log and stores 6.
     */
    public void showChangeLogOnUpgrade(int resid) {
        final int thisVersion = getAppVersionCode();
        if (getPreferences().getInt("versionCode", 1) != thisVersion) {
            showChangeLog(resid);
            putInt("versionCode", thisVersion);
        }
    }

    /**
     * isLightTheme picks the light or dark style family. Within it, the first color found in the
     * order Blue, Green, Yellow, Red, Pink, Purple wins, so "Light Red" gives MyAppThemeLightRed,
     * and a name with no listed color falls back to the plain theme. setTheme only affects views
     * created afterwards, so this must run before the content view is set.
     */
    public void applyTheme(Activity activity) {
        int theme = isLightTheme() ? (hasColorSetting("Blue") ? R.style.MyAppThemeLightBlue
                : hasColorSetting("Green") ? R.style.MyAppThemeLightGreen
                : hasColorSetting("Yellow") ? R.style.MyAppThemeLightYellow
                : hasColorSetting("Red") ? R.style.MyAppThemeLightRed
                : hasColorSetting("Pink") ? R.style.MyAppThemeLightPink
                : hasColorSetting("Purple") ? R.style.MyAppThemeLightPurple
                : R.style.MyAppThemeLight)
                : (hasColorSetting("Blue") ? R.style.MyAppThemeBlue
                : hasColorSetting("Green") ? R.style.MyAppThemeGreen
                : hasColorSetting("Yellow") ? R.style.MyAppThemeYellow
                : hasColorSetting("Red") ? R.style.MyAppThemeRed
                : hasColorSetting("Pink") ? R.style.MyAppThemePink
                : hasColorSetting("Purple") ? R.style.MyAppThemePurple
                : R.style.MyAppTheme
        );
        activity.setTheme(theme);
    }

    /**
     * Only light themes get the background drawable; a missing backgroundLayout makes this do
     * nothing.
     */
    public void applyBackground(Activity activity) {
        if (isLightTheme()) {
            LinearLayout backLayout = (LinearLayout) activity.findViewById(R.id.backgroundLayout);
            if (backLayout != null)
                backLayout.setBackgroundResource(R.drawable.color_primary_background);
        }
    }

    public boolean isCustomTheme() {
        String theme = getPreferences().getString(SettingsActivity.THEME_PREF_KEY, SettingsActivity.CUSTOM_THEME_TITLE);
        return theme.contains("Custom");
    }

    public boolean isLightTheme() {
        String theme = getPreferences().getString(SettingsActivity.THEME_PREF_KEY, SettingsActivity.CUSTOM_THEME_TITLE);
        return theme.contains("Light");
    }

    /**
     * The package name is lowercased, and && binds tighter than ||. The result is true when the
     * name contains "lite", or when it contains "packinglist" but not "full". For example,
     * "…packinglist" gives true and "…packinglistfull" gives false.
     */
    public boolean isLiteVersion() {
        return context.getPackageName().toLowerCase().contains("lite") ||
                !context.getPackageName().toLowerCase().contains("full") &&
                        context.getPackageName().toLowerCase().contains("packinglist");
    }

    /**
     * A new listener is created on every call, each holding this instance.
     */
    public View.OnFocusChangeListener getFocusChangeListener() {
        return new SelectAllOnFocusListener(this);
    }

    public void showAboutDialog() {

        AlertDialog builder = new AlertDialog.Builder(context).create();
        String versionName = "";
        int build = 0;
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pInfo.versionName;
            build = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String message = "V" + versionName + " Build " + build;
        CharSequence title = context.getText(R.string.appName);
        CharSequence okLabel = context.getText(R.string.labelOK);
        CalendarDate now = new CalendarDate();
        String notice = "\n\n© Copyright " + now.getYear() + " \nwww.appvendor.example";
        builder.setTitle(title);
        builder.setMessage(message + notice);
        builder.setButton(DialogInterface.BUTTON_POSITIVE, okLabel, new AboutOkClickListener(this));
        builder.show();
    }
}
