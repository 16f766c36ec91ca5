/*
 * Start menu for the certificate options. onCreate loads the "ok?" flag from the "solicitud_ok"
 * preferences into solicitudOk and runs a scale animation from 0.8 to 1 on the animation layout.
 * It attaches InicioClickListener to three cards with codes 0, 1 and 2. A help menu opens
 * Videotutoriales, and back or Up go to SeleccionMetodo.
 */
package com.solrero.cert;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.solrero.midni.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import androidx.cardview.widget.CardView;

import app.cert.handlers.InicioClickListener;
import app.cert.handlers.ScaleAnimationListener;

public class Inicio extends AppCompatActivity {

	/**
	 * Holds 0 and is the code passed for the first card.
	 */
	public static final int initialState = 0;
	/**
	 * Static, so every Inicio instance shares one value.
	 */
	public static int state;
	/**
	 * Defaults to false when the "ok?" flag has never been saved.
	 */
	public boolean solicitudOk;

	/**
	 * It is called when the back button is pressed.
	 */
	@Override
	public final void onBackPressed() {
		// Back returns to SeleccionMetodo, clearing the activities above it.
		Intent iMenu=new Intent(this, SeleccionMetodo.class);
		iMenu.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(iMenu);
		super.onBackPressed();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.inicio);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		//Cambios para ir atrás
		Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().showHome();

		SharedPreferences settingsPublicKey = getSharedPreferences("solicitud_ok", Context.MODE_PRIVATE);
		solicitudOk = settingsPublicKey.getBoolean("ok?", false);

		RelativeLayout layout = findViewById(R.id.animation);

		// Animates a value from 0.8 to 1 over 1000 ms, and each frame is handed to
		// ScaleAnimationListener along with the layout and the value 1.
		ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.8f , 1f);
		valueAnimator.setDuration(1000);
		valueAnimator.addUpdateListener(new ScaleAnimationListener(layout, 1));
		valueAnimator.setRepeatMode(ValueAnimator.REVERSE);
		valueAnimator.start();

		CardView boton1 = findViewById(R.id.card1);
		// card1 gets code 0 through initialState.
		boton1.setOnClickListener(new InicioClickListener(this, initialState));

		CardView boton2 = findViewById(R.id.card4);
		// card4 gets code 1, so the card order in the code does not follow the view IDs.
		boton2.setOnClickListener(new InicioClickListener(this, 1));

		CardView boton3 = findViewById(R.id.card3);
		// card3 gets code 2.
		boton3.setOnClickListener(new InicioClickListener(this, 2));
	}

	//Help tutorial
	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_help1, menu);
		return super.onCreateOptionsMenu(menu);
	}
	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.ayuda) {
			// The help item launches the tutorials and returns true to consume the event.
			Intent iAyuda = new Intent(this, Videotutoriales.class);
			iAyuda.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(iAyuda);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	//Cambios para ir atrás
	@Override
	public final boolean onSupportNavigateUp() {
		// Up delegates to the back navigation.
		onBackPressed();
		return false;
	}

	@Override
	public final void onResume() {
		// Only defers to the superclass; nothing is refreshed when the activity resumes.
		super.onResume();
	}
}
