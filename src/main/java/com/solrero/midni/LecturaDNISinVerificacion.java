/*
 * Drives one reading of a Spanish DNIe over NFC, from typing the CAN to storing the holder's data.
 * The CAN screen leads to an explanation screen, whose button adds the NFC reader fragment. When
 * the reader reports it has finished, a network fragment is added, and its completion lands in
 * netConnDone. getCanToStore is called with the opened card and copies its data groups into this
 * activity's fields and into a SharedPreferences file named after the DNI number. volcarDatos then
 * reads those same fields to show the data, saves a contact row marked "SIN VERIFICAR" and moves
 * to ListSolicitudes, so the card must be read before netConnDone runs.
 */
package com.solrero.midni;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;

import com.solrero.bd.ContactDBHelper;
import com.solrero.bd.ListSolicitudes;
import com.solrero.midni.graficos.CanvasView;
import com.gemalto.jp2.JP2Decoder;

import de.tsenger.androsmex.data.CANSpecDO;
import de.tsenger.androsmex.mrtd.DG1_Dnie;
import de.tsenger.androsmex.mrtd.DG2;
import de.tsenger.androsmex.mrtd.DG7;

import es.gob.fnmt.dniedroid.gui.SignatureNotification;
import es.gob.fnmt.dniedroid.gui.fragment.NFCCommunicationFragment;
import es.gob.fnmt.dniedroid.gui.fragment.NetworkCommunicationFragment;
import es.gob.fnmt.dniedroid.nfc.NFCCommReaderFragment;
import es.gob.jmulticard.card.baseCard.mrtd.MrtdCard;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.security.KeyStore;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Objects;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * Acts as the listener for both the NFC reader fragment and the network fragment, and as the
 * SignatureNotification target that the reader fragment gets in cargarNFC.
 */
public class
LecturaDNISinVerificacion extends androidx.appcompat.app.AppCompatActivity
		implements
		NFCCommReaderFragment.NFCCommReaderFragmentListener,
		NetworkCommunicationFragment.NetCommFragmentListener, SignatureNotification {
	/**
	 * Set from the text box each time the button is tapped; cargarNFC sends it to the reader and
	 * getCanToStore saves it under "CAN".
	 */
	String CodigoCan;
	Certificate[] chain;
	/**
	 * These fields are static, so every instance shares them; updateInfo and updateInfoFirma build
	 * their preference keys from them.
	 */
	static String nombre, apellido1, apellido2;
	String madre, padre,
			nacido_provincia,
			nacido_poblacion,
			provincia,
			poblacion,
			domicilio,
			fecha_nacimiento,
			nacionalidad,

			sexo,
			fecha_validez,

			equipoExpedicion,
			numeroSoporte;
	public static X509Certificate certFirma;
	/**
	 * Holds the last photo bitmap shown by updateInfo; updateInfoFirma never sets it.
	 */
	public static Bitmap fotografia;
	/**
	 * The reader fragment receives true under this key in its arguments bundle.
	 */
	String PRELOADKEYSTORE_ARGUMENT_KEY_STRING = "PRELOADKS";
	DG2 dg2;
	DG7 dg7;
	byte[] imagebytes;
	/**
	 * Stays null until getCanToStore reaches the DG7 step without throwing; netConnDone uses this
	 * to tell a good read from a failed one.
	 */
	byte firmabytes[];
	/**
	 * Assigned only in cargarNFC, and doNotify calls it in most branches, so reader notifications
	 * must not arrive before cargarNFC has run.
	 */
	NFCCommunicationFragment _readerFragment = null;
	SharedPreferences preferences;
	Dialog progreso;
	@Override
	public void doNotify(final NFC_callback_notify code, final String additionalInfo) {
		// The switch runs on the UI thread because each branch touches views or the fragment's
		// text.
		this.runOnUiThread(() -> {
			switch (code) {
				case NFC_TASK_INIT -> {
					_readerFragment.updateInfo(code, "Comunicando con Dnie", "estableciendo canal seguro...");
					Log.v("comunicando", "Inicio comunicación DNIe...");
				}
				case NFC_TASK_UPDATE -> {
					_readerFragment.updateInfo(code, "Comunicando con Dnie", "Leyendo DNIe...");
					Log.v("comunicando", "Leyendo DNIe...");
				}
				case NFC_TASK_FINISHED -> {
					Log.v("comunicando", "Comunicación finalizada");
					// Reaching NFC_TASK_FINISHED is the only point that starts the network step;
					// the NFC panel is hidden at the same moment.
					startCommunication();
					findViewById(R.id.layoutNFC).setVisibility(View.GONE);
				}
				case ERROR -> {
					_readerFragment.updateInfo(code, "Error en comunicación. Por favor, separe unos segundos su movil de su DNIe y aproxímelo de nuevo", additionalInfo);
					Log.v("comunicando", "Error en comunicación.");
				}
				case FINAL_TASK_INIT, FINAL_TASK_DONE -> {
					/* Do nothing*/ }
				default -> _readerFragment.updateInfo(code, "Comunicando con Dnie", additionalInfo);
			}
		});

	}

	/**
	 * Signature notifications are accepted but get no response.
	 */
	@Override
	public void doNotify(final sign_callback_notify code){

	}




	static{
		// Runs once, when the class loads, so the BouncyCastle provider is registered before any
		// card or certificate work in this activity.
		Security.addProvider(new BouncyCastleProvider());
	}
	@SuppressLint("SetTextI18n")
	private void cargarNFC() {
		String can = this.CodigoCan;

		findViewById(R.id.layout_info).setVisibility(View.VISIBLE);
		((TextView)findViewById(R.id.texto_can)).setText("CÓDIGO CAN: " + can);
		findViewById(R.id.dnie_fragment_container).setVisibility(View.VISIBLE);
		findViewById(R.id.layout_explicaciones).setVisibility(View.GONE);


		// The reader gets the typed CAN through CANSpecDO, whose field goes into the bundle under
		// "CAN".
		CANSpecDO cansdo = new CANSpecDO(can);
		Bundle bundle = new Bundle();
		bundle.putString("CAN", cansdo.a);
		bundle.putBoolean(PRELOADKEYSTORE_ARGUMENT_KEY_STRING, true);


		_readerFragment = new NFCCommunicationFragment();
		_readerFragment.setArguments(bundle);
		_readerFragment.setTextColor(getResources().getColor(R.color.colorTexto));
		_readerFragment.setSignatureNotification(this);

		FragmentManager supportFragmentManager = getSupportFragmentManager();
		androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(supportFragmentManager);
		transaction.i(R.id.dnie_fragment_container,_readerFragment);
		transaction.d();
		transaction.k(false);

	}



	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Intent intent = new Intent(this, ListSolicitudes.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.codigo_can);

		crearDirectorio("MiDNI");

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// FLAG_SECURE keeps the window out of screenshots and off non-secure displays while card
		// data is on screen.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
				WindowManager.LayoutParams.FLAG_SECURE);

		preferences = getSharedPreferences("datos", MODE_PRIVATE);

		androidx.appcompat.widget.Toolbar myToolbar = findViewById(R.id.toolbar);
		setSupportActionBar(myToolbar);

		ActionBar actionBar = getSupportActionBar();
		Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().showHome();


		EditText editTextCAN = findViewById(R.id.editTextCAN);
		// The box is prefilled from the "codigoCan" preferences file, which this activity reads
		// but never writes; getCanToStore saves the CAN in the per-DNI file.
		String can = this.getSharedPreferences("codigoCan", MODE_PRIVATE).getString("codigocan", null);
		if (can != null) {
			editTextCAN.setText(can);
		}

		Button btnDnie = findViewById(R.id.btnDNIe);

		btnDnie.setOnClickListener(v -> {

			CodigoCan = editTextCAN.getText().toString();
			// Only an empty box is refused; a CAN of spaces or any other text moves on to the
			// explanation screen.
			if (CodigoCan.isEmpty()) {
				Toast.makeText(this, "Debe introducir su Código CAN para continuar", Toast.LENGTH_SHORT).show();
			} else {
				explicaciones();
			}
		});

	}

	@Override
	public boolean onSupportNavigateUp() {
		this.onBackPressed();
		this.finish();
		return false;
	}

	@Override
	public void netConnDownload() {}

	@SuppressLint("SetTextI18n")
	@Override
	public void netConnDone(boolean verified) {
		if (firmabytes == null) {
			dialogErrorLectura();
		} else {
			volcarDatos();
		}
	}

	@Override
	public CANSpecDO getCanToStore(KeyStore keyStore, String iccsn, MrtdCard card, String mrtdInfo) {
		try {
			this.dg2 = card.getDataGroup2();
			this.dg7 = card.getDataGroup7();

			this.nombre = card.getDataGroup13().c;
			this.apellido1 = card.getDataGroup13().a;
			this.apellido2 = card.getDataGroup13().b;
			this.numeroDNI = card.getDataGroup13().d;
			this.sexo = card.getDataGroup13().n;
			DG1_Dnie dataGroup1 = card.getDataGroup1();
			this.nacionalidad = dataGroup1.d.get(dataGroup1.b);
			this.fecha_nacimiento = card.getDataGroup13().e;
			this.fecha_validez = card.getDataGroup13().k;
			this.domicilio = card.getDataGroup13().h;
			this.poblacion = card.getDataGroup13().i;
			this.provincia = card.getDataGroup13().j;
			this.nacido_poblacion = card.getDataGroup13().f;
			this.nacido_provincia = card.getDataGroup13().g;
			this.padre = card.getDataGroup13().l;
			this.madre = card.getDataGroup13().m;
			this.numeroSoporte = card.getDataGroup1().c;

			// With nombre "ANA", apellido1 "RUIZ" and apellido2 "GIL" this gives "ANA RUIZ GIL";
			// the places are joined with " / ", with spaces.
			String nombre_completo =  nombre + " " + apellido1 + " " + apellido2;
			String nacido_de = padre + " / " + madre;
			String poblacion_nv = poblacion+ " / " + provincia;

			imagebytes = dg2.a;
			firmabytes = dg7.a;

			foto_b64 = Base64.encodeToString(this.dg2.a, Base64.DEFAULT);
			firma_b64 = Base64.encodeToString(dg7.a, Base64.DEFAULT);


			// Each putString uses its own edit().apply(), so each key is saved on its own rather
			// than in one batch.
			SharedPreferences preferences = getSharedPreferences(numeroDNI,  MODE_PRIVATE);
			preferences.edit().putString("CAN", CodigoCan).apply();
			preferences.edit().putString("nombre_completo",nombre_completo).apply();
			preferences.edit().putString("nombre",this.nombre).apply();
			preferences.edit().putString("apellidos",this.apellido1 + " " + apellido2).apply();
			preferences.edit().putString("dni",this.numeroDNI).apply();
			preferences.edit().putString("sexo", this.sexo).apply();
			preferences.edit().putString("nacionalidad",this.nacionalidad).apply();
			preferences.edit().putString("fecha_nacimiento",this.fecha_nacimiento).apply();
			preferences.edit().putString("fecha_validez",this.fecha_validez).apply();
			preferences.edit().putString("domicilio",this.domicilio).apply();
			preferences.edit().putString("poblacion_provincia",poblacion_nv).apply();
			preferences.edit().putString("nacido_en",nacido_poblacion + " / " + nacido_provincia).apply();
			preferences.edit().putString("nacido_de",nacido_de).apply();
			preferences.edit().putString("numero_soporte",this.numeroSoporte).apply();
			preferences.edit().putString("fotob_64",this.foto_b64).apply();
			preferences.edit().putString("firmab_64",this.firma_b64).apply();


		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public void crearDirectorio(String nombre){
		// mkdirs also returns false when the directory already exists, so this error line is
		// logged on every run after the first.
		File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), nombre);

		boolean isCreate = dir.mkdirs();
		if (!isCreate) {
			Log.e("directorio", "Error: No se creó el directorio Certificados");
		}
	}
	private void startCommunication(){
		// Added without a container view; netConnDownload and netConnDone are its callbacks into
		// this activity.
		NetworkCommunicationFragment networkFragment = new NetworkCommunicationFragment();


		FragmentManager supportFragmentManager = getSupportFragmentManager();
		androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(supportFragmentManager);
		transaction.b(networkFragment,null);
		transaction.d();
		transaction.k(false);
	}


	public void dialogErrorLectura(){
		Dialog dialog = new Dialog(this);
		Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.setContentView(R.layout.dialog_error);
		// The dialog cannot be cancelled, so the user has to choose going back to Splash or
		// retrying from the explanation screen.
		dialog.setCancelable(false);
		TextView close = dialog.findViewById(R.id.boton_close);
		close.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
		close.setOnClickListener(l->{
			dialog.dismiss();
			startActivity(new Intent(getApplicationContext(), Splash.class));
		});
		dialog.findViewById(R.id.boton_reintentar).setOnClickListener(l->{
			dialog.dismiss();
			explicaciones();
		});
		dialog.show();
	}


	public void explicaciones(){
		// setContentView replaces the whole view tree, so the toolbar has to be found and set as
		// the action bar again.
		setContentView(R.layout.activity_explicaciones);
		androidx.appcompat.widget.Toolbar toolbar = (androidx.appcompat.widget.Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		ActionBar actionBar = getSupportActionBar();
		Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().showHome();

		Button lectura = findViewById(R.id.lectura_dni);
		lectura.setOnClickListener(l->{
			cargarNFC();
		});
	}
	/**
	 * Used as the name of the preferences file in getCanToStore and as the dni column in
	 * volcarDatos.
	 */
	String numeroDNI;
	String foto_b64,firma_b64;
	private ContactDBHelper helper;

	@SuppressLint("SetTextI18n")
	public void volcarDatos() {


			// The progress dialog has its own window, so it stays visible while setContentView
			// below swaps the layout.
			progreso = new Dialog(this);
			progreso.setContentView(R.layout.dialog_leyendo);
			Objects.requireNonNull(progreso.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			progreso.show();



		setContentView(R.layout.datos_dni_nv);

		androidx.appcompat.widget.Toolbar toolbar = (androidx.appcompat.widget.Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		ActionBar actionBar = getSupportActionBar();
		Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().showHome();


		_photo = findViewById(R.id.foto);
		_photo.setType(CanvasView.TYPE.BITMAP);

		_firma = findViewById(R.id.firma);
		_firma.setType(CanvasView.TYPE.BITMAP);



		// The decoder gets the raw DG2 bytes, and the Bitmap it returns goes to updateInfo, which
		// hides the view when that Bitmap is null.
		JP2Decoder jpdFoto = new JP2Decoder(imagebytes);
		updateInfo(jpdFoto.a());

		JP2Decoder jpdFirma = new JP2Decoder(firmabytes);
		updateInfoFirma(jpdFirma.a());


		String nombre_completo = nombre + " " + apellido1 + " " + apellido2;
		TextView dni = findViewById(R.id.dni);
		TextView dni_p = findViewById(R.id.dni_p);
		TextView nombre_nv = findViewById(R.id.nombre);
		TextView apellidos = findViewById(R.id.apellidos);
		TextView sexo_nv = findViewById(R.id.sexo);
		TextView nacionalidad_nv = findViewById(R.id.nacionalidad);
		TextView nacimiento = findViewById(R.id.nacimiento);
		TextView validez = findViewById(R.id.validez);
		TextView domicilio_nv = findViewById(R.id.domicilio);
		TextView poblacion_nv = findViewById(R.id.poblacion);
		TextView nacido_en = findViewById(R.id.lugar_nacimiento);

		dni.setText(numeroDNI);
		dni_p.setText(numeroDNI);
		nombre_nv.setText(nombre);
		apellidos.setText(apellido1 + " " + apellido2);
		sexo_nv.setText(sexo);
		nacionalidad_nv.setText(nacionalidad);
		nacimiento.setText(fecha_nacimiento);
		validez.setText(fecha_validez);
		domicilio_nv.setText(domicilio);
		// The slash has no spaces here, unlike the " / " form saved in preferences, so the screen
		// shows "X/Y" and preferences hold "X / Y".
		poblacion_nv.setText(poblacion + "/" + provincia);
		nacido_en.setText(nacido_poblacion + "/" + nacido_provincia);



		// The no-argument Handler posts to the main looper here, so after 2000 ms the dialog is
		// closed and the database is written on the UI thread.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				try {
					progreso.dismiss();


					helper = new ContactDBHelper(getApplicationContext());
					String name = nombre_completo;
					String dni = numeroDNI;
					SQLiteDatabase db = helper.getWritableDatabase();
					ContentValues values = new ContentValues();
					values.put("name", name);
					values.put("dni", dni);
					values.put("verificado", "SIN VERIFICAR");
					// Every completed read adds a new row, and nothing checks for an existing one.
					// insert returns -1 instead of throwing on failure, so the list still opens.
					db.insert("contact", null, values);
					db.close();

					Intent intent = new Intent(getApplicationContext(), ListSolicitudes.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					// Tells ListSolicitudes that it was opened after an unverified read.
					intent.putExtra("mostrar_leido_nv",true);
					startActivity(intent);

					finish();

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}, 2000);
	}
	private CanvasView _firma;
	private CanvasView _photo;
	private void updateInfo(final Bitmap file) {
		// A null bitmap only hides the view. Otherwise the bitmap is shown, saved in fotografia,
		// compressed to PNG (the quality value of 100 has no effect on a lossless format),
		// Base64-encoded and stored in the "datos" preferences.
		this.runOnUiThread(() -> {
			if (file != null) {
				_photo.setVisibility(View.VISIBLE);
				_photo.setBitmap(file);
				fotografia = file;
				ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
				file.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
				byte[] b = byteArrayOutputStream.toByteArray();
				String encoded = Base64.encodeToString(b, Base64.DEFAULT);
				// The key is the full name followed by "foto" with no separator, for example "ANA
				// RUIZ GILfoto".
				preferences.edit().putString(nombre + " " + apellido1 + " " + apellido2 +"foto", encoded).apply();
				Log.v("fotografia1", "PNG bytes: " + b.length);
				_photo.invalidate();
			} else {

				_photo.setVisibility(View.GONE);
			}
		});
	}
	/**
	 * Shows the signature image. It stores the same way as updateInfo, under the key full name + "firma".
	 */
	private void updateInfoFirma(final Bitmap file) {
		this.runOnUiThread(() -> {
			// Unlike updateInfo, this branch does not set the static fotografia field.
			if (file != null) {
				_firma.setVisibility(View.VISIBLE);
				_firma.setBitmap(file);

				ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
				file.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
				byte[] b = byteArrayOutputStream.toByteArray();
				String encoded = Base64.encodeToString(b, Base64.DEFAULT);
				preferences.edit().putString(nombre + " " + apellido1 + " " + apellido2 +"firma", encoded).apply();
				Log.v("fotografia1", "PNG bytes: " + b.length);
				_firma.invalidate();
			} else {

				_firma.setVisibility(View.GONE);
			}
		});
	}

	// Static entry points used by the listener and runnable classes
	public static void setFirmaBitmap(LecturaDNISinVerificacion activity, Bitmap bitmap) { activity.updateInfoFirma(bitmap); }
	public static void setPhotoBitmap(LecturaDNISinVerificacion activity, Bitmap bitmap) { activity.updateInfo(bitmap); }
	/**
	 * Does the same work as the close and retry listeners inside dialogErrorLectura; the View
	 * argument is ignored.
	 */
	public static void openSplashFromErrorDialog(LecturaDNISinVerificacion activity, Dialog dialog, View v) { dialog.dismiss(); activity.startActivity(new Intent(activity.getApplicationContext(), Splash.class)); }
	public static void retryFromErrorDialog(LecturaDNISinVerificacion activity, Dialog dialog, View v) { dialog.dismiss(); activity.explicaciones(); }
	public static void onNfcNotify(LecturaDNISinVerificacion activity, NFC_callback_notify code, String info) { activity.doNotify(code, info); }
}
