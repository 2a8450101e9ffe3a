/*
 * The main screen: a filterable list of names, a details page, a trail of visited names, sharing,
 * and ads. DataStore items feed a NameAdapter, which the sex and type toggles filter. Links
 * clicked in the details go through MainActivityNameListener to addToHistory, which swaps the
 * shown name and appends the previous one to the history line. Facebook sharing opens a session
 * and gets permissions, using pendingFbRequest to carry the post across onActivityResult and
 * recreation. The filter flags are saved as a bit mask in onPause and read back in onCreate.
 */
package com.calvato.android.nasa_imena;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Layout;
import android.text.Spannable;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.HttpMethod;
import com.facebook.LoggingBehavior;
import com.facebook.Request;
import com.facebook.RequestAsyncTask;
import com.facebook.Session;
import com.facebook.Settings;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.calvato.android.nasa_imena.core.DataItem;
import com.calvato.android.nasa_imena.core.DataStore;
import com.calvato.android.nasa_imena.core.FormattedText;
import com.calvato.android.nasa_imena.core.LinkClickListener;
import com.calvato.android.nasa_imena.util.AnimationHelper;
import com.calvato.android.nasa_imena.util.AppPreferences;
import com.calvato.android.nasa_imena.util.AppUtils;
import com.calvato.android.nasa_imena.util.FontManager;
import com.calvato.android.nasa_imena.view.SFlipper;
import com.calvato.android.nasa_imena.view.adapter.NameAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

@SuppressLint("DefaultLocale")
public class MainActivity extends Activity {

	/**
	 * postToFacebook asks for these permissions when the session lacks any of them, and posts only
	 * once they are all granted.
	 */
	private static final List<String>	publishPermissions	= Arrays.asList(new String[] { "publish_actions" });

	private View						page1View;
	private TextView					nameView;
	private TextView					detailsView;

	private ListView					listView;
	private Button						sexButton1;
	private Button						sexButton2;
	private Button						typeButton1;
	private Button						typeButton2;
	private Button						typeButton3;

	NameAdapter							adapter;
	EditText							searchInput;

	SFlipper							flipper;
	View								topMenuView;
	DataItem							currentName;

	/**
	 * The index of the flipper child on screen; the back key goes to child 0 while this is
	 * non-zero.
	 */
	int									historyDepth	= 0;
	private TextView					historyView;
	/**
	 * Titles that were on screen before a link was followed, in first-visit order; addToHistory
	 * keeps duplicates out and resetToStart empties it.
	 */
	List<String>						history			= new ArrayList<String>();

	/**
	 * Indices 0 to 3 map to bits 2 to 5 of the saved mask. Only the first three have buttons here,
	 * but all four go to the adapter and are saved.
	 */
	private boolean[]					typeStates		= new boolean[] { true, false, false, false };
	/**
	 * Indices 0 and 1 map to bits 0 and 1 of the saved mask.
	 */
	private boolean[]					sexStates		= new boolean[] { true, true };

	AdView								adView;
	InterstitialAd						interAd;
	private long						lastAdTime		= 0;
	/**
	 * The minimum gap between interstitial loads: 2 * 60 * 1000 = 120000 ms, or two minutes.
	 */
	private long						adIntervalMs	= 2 * 60 * 1000;

	/**
	 * Set while a Facebook login or permission request is under way, so the post can run once the
	 * result comes back. postToFacebook clears it just before sending.
	 */
	boolean								pendingFbRequest		= false;
	ProgressDialog						progressDialog			= null;

	private LinkClickListener			dataListener;
	private LinkClickListener			linkListener;

	private View.OnClickListener		filterClickListener;
	private View.OnClickListener		menuClickListener;
	private View.OnClickListener		shareClickListener;


	/**
	 * The listeners are built here, before onCreate, because they all hold this activity and
	 * onCreate wires them to views.
	 */
	public MainActivity() {
		dataListener = new MainActivityNameListener(this);
		linkListener = new LinkClickHandler(this);
		filterClickListener = new ButtonClickListener(this);
		menuClickListener = new ToggleClickListener(this);
		shareClickListener = new ShareClickListener(this);
	}
	
	private int buttonDrawable(boolean isPressed) {
		return isPressed ? R.drawable.custom_btn_whiskey_checked : R.drawable.custom_btn_whiskey_normal;
	}

	/**
	 * Writes the bitmap as a PNG named after the lowercased current title into a "Nasa Imena"
	 * folder at the external storage root; for a title "Ana" this gives ana.png, replacing any
	 * file of that name. It returns the absolute path, or null when the folder is missing after
	 * mkdir or any write step throws.
	 */
	private String saveBitmap(Bitmap bitmap) {

		String path = null;

		File downloadsFolder = new File(Environment.getExternalStorageDirectory(), "Nasa Imena");
		// mkdir returns false when the folder already exists, so success is checked with exists()
		// below rather than with this result.
		downloadsFolder.mkdir();

		if (downloadsFolder.exists()) {

			String imgName = currentName.title.toLowerCase(Locale.getDefault()) + ".png";
			File imgFile = new File(downloadsFolder, imgName);
			FileOutputStream fos = null;

			try {
				fos = new FileOutputStream(imgFile);

				// compress reports a failed write, such as a full storage, by returning false.
				if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos))
					throw new IOException("PNG not written");

				fos.flush();
				fos.close();

				// The media scan broadcast lets gallery apps list the new image.
				Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
				Uri contentUri = Uri.fromFile(imgFile);
				mediaScanIntent.setData(contentUri);
				this.getApplicationContext().sendBroadcast(mediaScanIntent);

				// path is set only after every step has succeeded, so any exception leaves the
				// result null.
				path = imgFile.getAbsolutePath();

			} catch (Exception e) {
			} finally {
				if (fos != null) {
					try {
						fos.close();
					} catch (IOException e) {
					}
				}
			}
		}

		return path;

	}

	/**
	 * Returns true only when a non-null item that is not the one already shown (compared by
	 * reference) is displayed. The same item returns false with nothing redrawn, and null shows a
	 * toast and returns false.
	 */
	boolean setDisplayedName(DataItem newVal) {

		boolean changed = false;

		if (newVal != null) {
			if (currentName != newVal) {

				currentName = newVal;
				nameView.setText(newVal.title);

					FormattedText frT = new FormattedText(newVal);
					detailsView.setText(frT.getSpannable(), TextView.BufferType.SPANNABLE);

					// The scroll goes back to the top so the new text does not open at the
					// previous item's scroll offset.
					detailsView.scrollTo(0, 0);
					changed = true;

				}

		}
		else {
			Toast.makeText(this, "Ne postoje detalji za odabrano ime.", Toast.LENGTH_LONG).show();
		}
		return changed;
	}

	/**
	 * True when every element of array is in pattern; an empty array gives true.
	 */
	private boolean allContainedIn(Collection<String> array, Collection<String> pattern) {
		for (String str : array) {
			if (!pattern.contains(str))
				return false;
		}
		return true;
	}
	/**
	 * Looks up the item by exact title; an unknown title gives null, which takes the toast path in
	 * setDisplayedName.
	 */
	private boolean checkName(String name) {

		return setDisplayedName(DataStore.getInstance().itemsByTitle.get(name));

	}

	/**
	 * Builds a Twitter intent URL from the given text, the store short link, and a via parameter.
	 */
	private String buildTweetUrl(String text) {

		return "https://twitter.com/intent/tweet?text=" + text + "&url=" + getResources().getString(R.string.market_short_url) + "&via=sampleStudio";

	}

	private void setupAdView() {

		adView = new AdView(this);
		adView.setAdUnitId(getResources().getString(R.string.app_admob));
		adView.setAdSize(AdSize.SMART_BANNER);

		// AdLayoutListener receives this banner's load events.
		adView.setAdListener(new AdLayoutListener(this));

		adView.loadAd(AppUtils.createAdRequest());

	}

	/**
	 * Loads at most once per adIntervalMs, and also reloads the banner. Since lastAdTime starts at
	 * 0, the first call always passes. After that, with a load at t, a call at t+90000 does
	 * nothing, while one at t+130000 loads again.
	 */
	final void showInterstitial() {
		long now = System.currentTimeMillis();

			// now check to see if this is the right time to show the interstitial
			if ((now - this.lastAdTime) >= this.adIntervalMs) {

				lastAdTime = System.currentTimeMillis();
				interAd = new InterstitialAd(MainActivity.this);
				interAd.setAdUnitId(getResources().getString(R.string.app_admob_interstitial));
				interAd.loadAd(AppUtils.createAdRequest());
				// InterstitialAdListener gets this ad's events; nothing in this method displays
				// it.
				interAd.setAdListener(new InterstitialAdListener(this));
				adView.loadAd(AppUtils.createAdRequest());

			}

	}

	/**
	 * Redraws both sex buttons from their flags, then reapplies the list filter.
	 */
	private void updateSexButtons() {

		sexButton1.setBackgroundResource(buttonDrawable(sexStates[0]));
		sexButton2.setBackgroundResource(buttonDrawable(sexStates[1]));

		updateFilters();

	}

	private void updateTypeButtons() {

		typeButton1.setBackgroundResource(buttonDrawable(typeStates[0]));
		typeButton2.setBackgroundResource(buttonDrawable(typeStates[1]));
		typeButton3.setBackgroundResource(buttonDrawable(typeStates[2]));

		updateFilters();

	}

	/**
	 * Passes the flags in the order sex 0, sex 1, then type 0 to 3.
	 */
	private void updateFilters() {

		adapter.filterByFlags(sexStates[0], sexStates[1], typeStates[0], typeStates[1], typeStates[2], typeStates[3]);

	}

	/**
	 * Joins the history titles with bullets, wrapping each in <n> tags. For example, [Ana, Marko]
	 * becomes "<n>Ana</n> • <n>Marko</n> ", which FormattedText.buildSpannable turns into a
	 * spannable tied to linkListener.
	 */
	final void updateHistoryText() {

		String text = "";
		for (int i = 0; i < history.size(); i++) {

			String str = history.get(i);

			if (i > 0)
				text += " \u2022 ";
			text += "<n>" + str + "</n>";

		}

		text += " ";


		Spannable str = FormattedText.buildSpannable(text, linkListener);

		historyView.setText(str, TextView.BufferType.SPANNABLE);

	}

	final void animateMenuOut() {

		int dimension = topMenuView.getHeight();

		// Type 0 means absolute pixels, so the page moves from 0 up to minus the menu height over
		// 300 ms; HideAnimationListener handles the end.
		TranslateAnimation anim = new TranslateAnimation(0, 0, 0, 0, 0, 0, 0, -dimension);
		anim.setDuration(300);
		anim.setAnimationListener(new HideAnimationListener(this));

		page1View.startAnimation(anim);

	}

	final void animateMenuIn() {

		int dimension = topMenuView.getHeight();
		// This is the reverse of animateMenuOut: the page moves from minus the menu height back to
		// 0 in 200 ms.
		TranslateAnimation anim = new TranslateAnimation(0, 0, 0, 0, 0, -dimension, 0, 0);
		anim.setDuration(200);
		anim.setAnimationListener(new ShowAnimationListener(this));

		page1View.startAnimation(anim);

	}

	final void resetToStart() {
		// Left-in and right-out animations are set first, so going back slides the opposite way to
		// going forward.
		applyAlternateFlipperAnimations();
		historyDepth = 0;
		flipper.setDisplayedChild(historyDepth);

		history.clear();

	}

	final void confirmExportImage() {

		// Only the positive button does anything, through SaveImageClickListener; the negative
		// button just closes the dialog.
		new AlertDialog.Builder(MainActivity.this).setIcon(android.R.drawable.ic_dialog_alert).setTitle(getString(R.string.dialog_confirmation)).setMessage(getString(R.string.str_export_image))
				.setPositiveButton(getString(R.string.dialog_yes), new SaveImageClickListener(this)).setNegativeButton(getString(R.string.dialog_no), null).show();

	}

	/**
	 * With no active session, one is created through ensureFacebookSession. An open session posts
	 * at once. A session that is neither open nor closed starts a read login and marks the post
	 * pending, so onActivityResult finishes it. A closed session that is still active takes
	 * neither branch.
	 */
	final void shareToFacebook() {

		Session session = Session.getActiveSession();

		if (session == null) {
			session = ensureFacebookSession();
			Settings.addLoggingBehavior(LoggingBehavior.INCLUDE_ACCESS_TOKENS);

		}

		if (session.isOpened()) {
			postToFacebook();
		}
		else if (!session.isOpened() && !session.isClosed()) {
			//perform facebook login
			Session.OpenRequest req = new Session.OpenRequest(MainActivity.this);

			SessionErrorCallback callback = new SessionErrorCallback(this);

			this.pendingFbRequest = true;

			session.openForRead(req.setCallback(callback));

		}

	}

	final void shareToTwitter() {

		Intent i = new Intent(Intent.ACTION_VIEW);

		// currentName must be set; 135 goes to getSnippet to bound the tweet text.
		i.setData(Uri.parse(buildTweetUrl(currentName.getSnippet(135))));
		startActivity(i);

	}

	final void shareText() {

		Intent i = new Intent(Intent.ACTION_SEND);
		i.setType("text/plain");
		i.putExtra(Intent.EXTRA_SUBJECT, "Naša Imena - " + currentName.title);
		i.putExtra(Intent.EXTRA_TEXT, "Značenje imena: " + currentName.getPlainText() + "\n\n" + getResources().getString(R.string.market_short_url));
		try {
			// If no app can take the share, the ActivityNotFoundException is caught and nothing
			// else happens.
			startActivity(Intent.createChooser(i, "Podeli ..."));
		} catch (ActivityNotFoundException ex) {
		}

	}

	/**
	 * Reuses the current session unless it is null or closed; otherwise builds one with the
	 * app_facebook id and makes it current.
	 */
	private Session ensureFacebookSession() {

		Session session = Session.getActiveSession();
		if (session == null || session.getState().isClosed()) {
			Session.Builder builder = new Session.Builder(this);
			session = builder.setApplicationId(getResources().getString(R.string.app_facebook)).build();
			Session.setActiveSession(session);

		}

		return session;
	}

	private String getRecommendationText() {

		return getString(R.string.preporuka_text);

	}

	private String buildGooglePlusUrl() {

		return "https://plus.google.com/share?url=" + getResources().getString(R.string.market_short_url);

	}

	/**
	 * Renders the current name as a screen-wide image and saves it through saveBitmap. It returns
	 * the saved path, or null if rendering or saving fails.
	 */
	final String renderNameImage() {

		float nameSize = getResources().getDimension(R.dimen.txt_name_text);
		float detailsSize = getResources().getDimension(R.dimen.txt_details_text);
		float exportSize1 = getResources().getDimension(R.dimen.txt_about_export_1);
		float exportSize2 = getResources().getDimension(R.dimen.txt_about_export_2);

		try {

			WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
			DisplayMetrics dm = new DisplayMetrics();
			wm.getDefaultDisplay().getMetrics(dm);
			int width = dm.widthPixels;

			TextPaint paragr = new TextPaint(Paint.ANTI_ALIAS_FLAG);
			paragr.setColor(Color.BLACK);
			paragr.setStyle(Paint.Style.FILL);
			paragr.setTextAlign(Paint.Align.CENTER);
			paragr.setTextSize(nameSize);
			paragr.setTypeface(FontManager.getTypeface());

			Rect bounds = new Rect();
			paragr.getTextBounds(currentName.title, 0, currentName.title.length(), bounds);
			// h, the drawn height of the title, sets all the vertical spacing below.
			int h = bounds.height();

			String nameText = currentName.getPlainText();

			paragr.setTextSize(detailsSize);

			// The details wrap at width minus 20 and use the details text size set just above.
			StaticLayout textLayout = new StaticLayout(nameText, paragr, width - 20, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
			int textHeight = textLayout.getHeight();
			// The height is the details text plus 20 plus four title heights; for example, h = 40
			// and textHeight = 600 give 780 pixels.
			Bitmap resultBitmap = Bitmap.createBitmap(width, textHeight + 20 + h * 4, Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(resultBitmap);

			Bitmap bgBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.old_paper);
			Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

			// The paper background is stretched from its own size to cover the whole bitmap.
			c.drawBitmap(bgBitmap, new Rect(0, 0, bgBitmap.getWidth(), bgBitmap.getHeight()), new Rect(0, 0, resultBitmap.getWidth(), resultBitmap.getHeight()), bgPaint);

			paragr.setShadowLayer(1, 1.1F, 1.1F, 0xA0BBBBBB);

			paragr.setTextSize(nameSize);
			// With centered paint alignment, the title is centered on width / 2, with its baseline
			// at 10 + h.
			c.drawText(currentName.title, width / 2, 10 + h, paragr);

			paragr.setTextSize(detailsSize);
			// The save and restore around the layout draw put the origin back, so the footer
			// translation below starts from the top.
			c.save();
			c.translate(width / 2, 10 + h * 2);
			textLayout.draw(c);
			c.restore();

			paragr.setShadowLayer(1, 1.1F, 1.1F, 0xCCFFFFFF);
			paragr.setAlpha(150);
			paragr.setColor(Color.GRAY);
			// The footer starts one title height plus 10 above the bottom; with height 780 and h =
			// 40, "Android" sits at 730 and the mark at 770.
			c.translate(0, c.getHeight() - h - 10);
			paragr.setTextSize(exportSize1);
			c.drawText("Android", width / 2, 0, paragr);

			paragr.setAlpha(200);
			paragr.setColor(0xFFFF7F27);
			paragr.setTextSize(exportSize2);
			c.translate(0, h);
			c.drawText(this.getResources().getString(R.string.app_pint_mark), width / 2, 0, paragr);

			String path = saveBitmap(resultBitmap);
			// The bitmap is recycled only after saveBitmap has finished writing it.
			resultBitmap.recycle();

			return path;

		} catch (Exception e) {

		}

		return null;

	}

	/**
	 * The forward direction: the new page slides in from the right and the old one leaves to the
	 * left.
	 */
	protected void applyFlipperAnimations() {

		flipper.setInAnimation(AnimationHelper.getSlideInRight());
		flipper.setOutAnimation(AnimationHelper.getSlideOutLeft());

	}

	/**
	 * Flips the flag for the tapped filter button and redraws that group; ids not listed are
	 * ignored.
	 */
	public void onFilterClicked(int filterId) {
		switch (filterId) {
			case R.id.btnType1:
				typeStates[0] = !typeStates[0];
				updateTypeButtons();
				break;

			case R.id.btnType2:
				typeStates[1] = !typeStates[1];
				updateTypeButtons();
				break;

			case R.id.btnType3:
				typeStates[2] = !typeStates[2];
				updateTypeButtons();
				break;
				
			case R.id.btnSex1:
				sexStates[0] = !sexStates[0];
				// The sex buttons also get a pressed state that matches their flag; the type
				// buttons only change background.
				sexButton1.setPressed(sexStates[0]);
				updateSexButtons();
				break;
				
			case R.id.btnSex2:
				sexStates[1] = !sexStates[1];
				sexButton2.setPressed(sexStates[1]);
				updateSexButtons();
				break;
		}

	}

	/**
	 * Records the title shown before the switch, and only if the switch really happened. For
	 * example, with Ana shown and Marko clicked, Marko is displayed and Ana is appended.
	 * currentName must already be set.
	 */
	public void addToHistory(String name) {
		String currName = currentName.title;
		if (this.checkName(name)) {
			if (!history.contains(currName)) {
				history.add(currName);
				updateHistoryText();
			}
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		Session session = Session.getActiveSession();
		// The result goes to the session first. The post happens only if a request was pending and
		// the session is open.
		if (session != null && session.onActivityResult(MainActivity.this, requestCode, resultCode, data)) {
			// The flag is not cleared here; postToFacebook either clears it before posting or sets
			// it again while asking for permissions.
			if (this.pendingFbRequest) {
				if (session.getState().isOpened()) {
					postToFacebook();
				}
			}
		}


	}

	protected void applyAlternateFlipperAnimations() {

		flipper.setInAnimation(AnimationHelper.getSlideInLeft());
		flipper.setOutAnimation(AnimationHelper.getSlideOutRight());

	}

	/**
	 * Only titles already in the history are shown; the list itself is left as it is and the
	 * history line is rebuilt.
	 */
	public void showHistoryName(String name) {
		if (history.indexOf(name) != -1) {
			checkName(name);
			updateHistoryText();
		}
	}

	@Override
	protected void onCreate(Bundle savedState) {

		super.onCreate(savedState);
		setContentView(R.layout.activity_main);

		// The font manager is set up before the getTypeface calls further down.
		FontManager.init(this);

		// saved filter flags: bits 0-1 sex, bits 2-5 name type
		int flgs = AppPreferences.getInt("", (1 << 0) + (1 << 1) + (1 << 2));
		// The default mask is 1 + 2 + 4 = 7, meaning both sexes and the first type are on. A saved
		// 21 (bits 0, 2 and 4) would give sex 0 on, sex 1 off, type 0 on, type 1 off, type 2 on,
		// type 3 off.
		sexStates[0] = (flgs & (1 << 0)) == (1 << 0);
		sexStates[1] = (flgs & (1 << 1)) == (1 << 1);

		typeStates[0] = (flgs & (1 << 2)) == (1 << 2);
		typeStates[1] = (flgs & (1 << 3)) == (1 << 3);
		typeStates[2] = (flgs & (1 << 4)) == (1 << 4);
		typeStates[3] = (flgs & (1 << 5)) == (1 << 5);

		// The store is set up here with dataListener, and must be ready before
		// getInstance().getItems() feeds the adapter below.
		DataStore.initialize(this, dataListener);

		flipper = (SFlipper) findViewById(R.id.flipper);
		page1View = findViewById(R.id.page1);
		topMenuView = findViewById(R.id.top_menu);

		findViewById(R.id.imgTopMenu).setOnClickListener(menuClickListener);

		typeButton1 = (Button) findViewById(R.id.btnType1);
		typeButton1.setOnClickListener(filterClickListener);

		typeButton2 = (Button) findViewById(R.id.btnType2);
		typeButton2.setOnClickListener(filterClickListener);

		typeButton3 = (Button) findViewById(R.id.btnType3);
		typeButton3.setOnClickListener(filterClickListener);

		sexButton1 = (Button) findViewById(R.id.btnSex1);
		sexButton1.setOnClickListener(filterClickListener);

		sexButton2 = (Button) findViewById(R.id.btnSex2);
		sexButton2.setOnClickListener(filterClickListener);

		searchInput = (EditText) findViewById(R.id.inputSearch);
		searchInput.addTextChangedListener(new SearchTextWatcher(this));

		listView = (ListView) findViewById(R.id.paragraphList);
		listView.setOnItemClickListener(new ItemClickListener(this));

		findViewById(R.id.btnShareSave).setOnClickListener(shareClickListener);
		findViewById(R.id.btnShareFb).setOnClickListener(shareClickListener);
		findViewById(R.id.btnShareTwit).setOnClickListener(shareClickListener);

		findViewById(R.id.btnShareShare).setOnClickListener(shareClickListener);

		historyView = (TextView) findViewById(R.id.txtHistory);
		historyView.setMovementMethod(LinkMovementMethod.getInstance());
		historyView.setTypeface(FontManager.getTypeface());

		nameView = (TextView) findViewById(R.id.txtName);
		nameView.setTypeface(FontManager.getTypeface());

		detailsView = (TextView) findViewById(R.id.nameDetails);
		detailsView.setTypeface(FontManager.getTypeface());

		// SwipeHandler gets the touches on the print area.
		findViewById(R.id.layPrint).setOnTouchListener(new SwipeHandler(this));

		detailsView.setMovementMethod(LinkMovementMethod.getInstance());

		// The adapter must exist before the update calls below, since each of them ends in
		// updateFilters.
		adapter = new NameAdapter(this, DataStore.getInstance().getItems());
		updateFilters();

		listView.setAdapter(adapter);
		updateTypeButtons();
		updateSexButtons();
		setupAdView();

		applyFlipperAnimations();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.main_menu, menu);
		return true;

	}

	@Override
	public void onDestroy() {

		try {
			// A failure while destroying the banner is ignored, so super.onDestroy still runs.
			adView.destroy();
		} catch (Exception e) {

		}
		super.onDestroy();

	}

	/**
	 * Back on an inner page returns to the start, while back on the first page asks before exiting
	 * through ExitClickListener. Both cases, like search, report the key as handled, so the
	 * default back action does not run.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean handled = false;

		if (keyCode == KeyEvent.KEYCODE_BACK) {

			if (this.historyDepth != 0) {

				resetToStart();

			}
			else {

				new AlertDialog.Builder(MainActivity.this).setIcon(android.R.drawable.ic_dialog_alert).setTitle(getString(R.string.dialog_confirmation)).setMessage(getString(R.string.str_end_game))
						.setPositiveButton(getString(R.string.dialog_yes), new ExitClickListener(this)).setNegativeButton(getString(R.string.dialog_no), null).show();

			}
			handled = true;
		}
		else if (keyCode == KeyEvent.KEYCODE_SEARCH) {

			searchInput.requestFocus();
			handled = true;
		}
		else {
			handled = super.onKeyDown(keyCode, event);
		}

		return handled;

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		Intent i = null;
		boolean handled = false;
		switch (item.getItemId()) {

			case R.id.mnm_more_app:

				// Each link item checks the network first and, when offline, shows a toast and
				// returns true without starting anything.
				if (!AppUtils.isNetworkAvailable(this)) {
					Toast.makeText(this, getResources().getString(R.string.str_no_network), Toast.LENGTH_SHORT).show();
					return true;
				}
				i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(getString(R.string.market_url) + getString(R.string.market_developer)));

				break;

			case R.id.mnm_share_googlep:

				if (!AppUtils.isNetworkAvailable(this)) {
					Toast.makeText(this, getResources().getString(R.string.str_no_network), Toast.LENGTH_SHORT).show();
					return true;
				}
				i = new Intent(Intent.ACTION_VIEW);

				i.setData(Uri.parse(buildGooglePlusUrl()));

				break;

			case R.id.mnm_share_tweteer:

				if (!AppUtils.isNetworkAvailable(this)) {
					Toast.makeText(this, getResources().getString(R.string.str_no_network), Toast.LENGTH_SHORT).show();
					return true;
				}

				i = new Intent(Intent.ACTION_VIEW);

				i.setData(Uri.parse(buildTweetUrl(getRecommendationText())));

				break;

			case R.id.mnm_rate:

				if (!AppUtils.isNetworkAvailable(this)) {
					Toast.makeText(this, getResources().getString(R.string.str_no_network), Toast.LENGTH_SHORT).show();
					return true;
				}
				i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(getString(R.string.market_url) + getString(R.string.market_details)));

				break;

			case R.id.mnm_about:

				i = new Intent(this, AboutActivity.class);

				break;

			case R.id.mnm_share_more:

				// This item starts its own chooser and sets handled, so the generic start at the
				// end is skipped.
				Intent ishare = new Intent(Intent.ACTION_SEND);
				ishare.setType("text/plain");
				ishare.putExtra(Intent.EXTRA_SUBJECT, AppUtils.getTitleWithVersion(this));
				ishare.putExtra(Intent.EXTRA_TEXT, getRecommendationText() + "\n\n" + getResources().getString(R.string.market_short_url));
				try {
					startActivity(Intent.createChooser(ishare, "Podeli ..."));
				} catch (ActivityNotFoundException ex) {
				}

				handled = true;
				break;

		}

		// Items that neither built an intent nor handled themselves go to the superclass.
		if (i == null) {
			if (!handled) {
				handled = super.onOptionsItemSelected(item);
			}
		}
		else {
			startActivity(i);
		}

		return handled;

	}

	@Override
	protected void onPause() {

		try {
			adView.pause();
		} catch (Exception e) {

		}

		// Packs the flags back into the same bits onCreate reads; both sexes on plus type 0 on
		// gives 1 + 2 + 4 = 7.
		int v = 0;

		if (sexStates[0])
			v += (1 << 0);

		if (sexStates[1]) {
			v += (1 << 1);
		}

		if (typeStates[0]) {
			v += (1 << 2);
		}

		if (typeStates[1]) {
			v += (1 << 3);
		}

		if (typeStates[2]) {
			v += (1 << 4);
		}

		if (typeStates[3]) {
			v += (1 << 5);
		}

		AppPreferences.putInt("", v);

		super.onPause();

	}
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {

		super.onRestoreInstanceState(savedInstanceState);

		// Restores the pending Facebook flag so a post asked for before recreation still goes out
		// after login.
		this.pendingFbRequest = savedInstanceState.getBoolean("FB_PendingRequest", this.pendingFbRequest);

	}
	@Override
	public void onResume()
	{
		super.onResume();

		try {
			adView.resume();
		} catch (Exception e) {

		}


	}

	@Override
	protected void onSaveInstanceState(Bundle outState)	{

		super.onSaveInstanceState(outState);

		// Saved under the same key that onRestoreInstanceState reads.
		outState.putBoolean("FB_PendingRequest", this.pendingFbRequest);
	}

	/**
	 * Needs an active session. If any publish permission is missing, it asks for it and marks the
	 * post pending for onActivityResult. Otherwise it sends the current name to me/feed as an
	 * asynchronous POST, with ShareResponseCallback handling the reply.
	 */
	public void postToFacebook() {

		Session session = Session.getActiveSession();

		List<String> perms = session.getPermissions();

		if (!allContainedIn(publishPermissions, perms)) {

			this.pendingFbRequest = true;
			session.requestNewPublishPermissions(new Session.NewPermissionsRequest(this, publishPermissions));

		}
		else {

			Bundle postParams = new Bundle();
			postParams.putString("name", "Naša Imena - " + currentName.title);
			postParams.putString("caption", currentName.title);
			postParams.putString("description", "Značenje imena: " + currentName.getPlainText());
			postParams.putString("link", this.getResources().getString(R.string.market_short_url));
			postParams.putString("picture", "http://www.studio.example/_images/logo_nasa_imena_150.png");

			ShareResponseCallback callback = new ShareResponseCallback(this);

			Request request = new Request(session, "me/feed", postParams, HttpMethod.POST, callback);

			// The flag is cleared before the request runs, so a later activity result does not
			// post again.
			this.pendingFbRequest = false;
			RequestAsyncTask task = new RequestAsyncTask(request);
			task.execute();

		}
	}

}
