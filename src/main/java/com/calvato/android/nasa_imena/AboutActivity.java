package com.calvato.android.nasa_imena;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvato.android.nasa_imena.util.AppUtils;

public class AboutActivity extends Activity {
	
	
	/**
	 * A single listener, built with this activity, serves every view wired up in onCreate.
	 */
	private View.OnClickListener clickListener = new AboutClickListener(this);
	
	String keyopsLink;

	
	/**
	 * Returns HTML, not plain text: the br and b tags only become line breaks and bold once
	 * Html.fromHtml parses them. The bold title includes the version from AppUtils.
	 */
	protected String getDonateText()
	{
		String text = "Ukoliko želite da podržite i ubrzate dalji razvoj projekta<br>"
				+ "\"<b>" +  AppUtils.getTitleWithVersion(this) + "</b>\"<br>"
				+ "to možete učiniti <b>BESPLATNO</b>, neograničenim brojem klikova na reklamni panel.<br><br>"
				+ "Zahvaljujemo Vam na poverenju!";
		
		
		
		return text;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_about);
		
		keyopsLink  = getResources().getString(R.string.keyops_link);
		
		((ImageView) findViewById(R.id.img_facebook)).setOnClickListener(clickListener);
		((ImageView) findViewById(R.id.img_twetter)).setOnClickListener(clickListener);
		((ImageView) findViewById(R.id.img_email)).setOnClickListener(clickListener);
		
		TextView tv = (TextView) findViewById(R.id.app_author);
		// The SPANNABLE buffer type keeps the bold span that Html.fromHtml produced.
		tv.setText(Html.fromHtml("Copyright &copy; <b>Example Studio</b>"),
	               TextView.BufferType.SPANNABLE);
		tv.setOnClickListener(clickListener);
		
		tv = (TextView) findViewById(R.id.app_donate);
		tv.setText(Html.fromHtml(getDonateText()),
	               TextView.BufferType.SPANNABLE);
		// LinkMovementMethod lets any anchor in the donate HTML respond to taps.
		tv.setMovementMethod(LinkMovementMethod.getInstance());
		   
		
	}
}
