/*
 * Handles dialog button presses across many screens, choosing what to do by the index given at
 * construction and casting target to the class that index expects. Most cases dismiss the dialog
 * and start another activity. Cases 4 and 5 instead set up a product list and ask the billing
 * client for one in-app product. Case 8 may relaunch the verification screen, case 9 finishes a
 * held activity, and any other index goes to ScanActivity. A target of the wrong type for its
 * index throws ClassCastException.
 */
package app.cert.handlers;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrero.cert.Ayuda;
import com.solrero.cert.Inicio;
import com.solrero.cert.Inicio2;
import com.solrero.cert.Inicio3;
import com.solrero.cert.MainActivity2;
import com.solrero.cert.PagoDirecto;
import com.solrero.cert.PagoEstandar;
import com.solrero.cert.PagoStripe_cert;
import com.solrero.cert.SolicitudOk;
import com.solrero.cert.Splash_cert;
import com.solrero.cert.VideoIDSolicitud;
import com.solrero.cert.VideoIDVerificacion;
import com.solrero.cert.WebViewActivity;
import com.solrero.midni.R;
import com.stripe.android.stripecardscan.scanui.ScanActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int index;
    public final Object target;

    public DialogActionListener(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = index;
        Object target = this.target;
        switch (i) {
            case 0: {
                DocumentSigner signer = (DocumentSigner) target;
                dialog.dismiss();
                // Case 0 uses the signer's stored activity as the context, not the target object
                // itself.
                Activity ownerActivity = signer.activity;
                Intent intent = new Intent(ownerActivity, Ayuda.class);
                // Every branch here that starts an activity sets FLAG_ACTIVITY_CLEAR_TOP.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ownerActivity.startActivity(intent);
                return;
            }
            case 1: {
                Context context = (Inicio) target;
                dialog.dismiss();
                // Cases 1 to 3 build the intent from the application context but start it from the
                // activity, and all three send "paso3" as "donde".
                Intent intent = new Intent(context.getApplicationContext(), WebViewActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("donde", "paso3");
                context.startActivity(intent);
                return;
            }
            case 2: {
                Context context = (Inicio2) target;
                dialog.dismiss();
                Intent intent = new Intent(context.getApplicationContext(), MainActivity2.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("donde", "paso3");
                context.startActivity(intent);
                return;
            }
            case 3: {
                Context context = (Inicio3) target;
                dialog.dismiss();
                Intent intent = new Intent(context.getApplicationContext(), VideoIDSolicitud.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("donde", "paso3");
                context.startActivity(intent);
                return;
            }
            case 4: {
                PagoDirecto directo = (PagoDirecto) target;
                // The recycler view gets a vertical LinearLayoutManager before any product query
                // is made, and it keeps that manager even when the query is skipped.
                dialog.dismiss();
                (directo.recyclerView = (RecyclerView) directo.findViewById(R.id.recycler_product_directo))
                        .setLayoutManager(new LinearLayoutManager(directo));
                // Products are queried only when b() returns true. Otherwise a short toast is
                // shown and the list stays empty.
                if (directo.billingClient.b()) {
                    List list = Collections.singletonList("certificado_digital_directo");
                    // The single product id is copied into a mutable ArrayList before it is stored
                    // in params.b.
                    ArrayList skuList = new ArrayList<>(list);
                    n5.g_2 params = new n5.g_2(1);
                    params.a = "inapp";
                    params.b = skuList;
                    // The listener passed here has an a() method that builds the product adapter
                    // from the list it is given.
                    directo.billingClient.d(params, new DirectPaymentBillingListener(directo));
                } else {
                    Toast.makeText(directo, "Billing Client no est\u00e1 preparado", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 5: {
                PagoEstandar estandar = (PagoEstandar) target;
                // Works like case 4 but with PagoEstandar, a different product id and
                // StandardPaymentBillingListener. It looks up the same recycler_product_directo
                // view id.
                dialog.dismiss();
                (estandar.recyclerView = (RecyclerView) estandar.findViewById(R.id.recycler_product_directo))
                        .setLayoutManager(new LinearLayoutManager(estandar));
                if (estandar.billingClient.b()) {
                    List list = Collections.singletonList("certificado_digital_estandar");
                    ArrayList skuList = new ArrayList<>(list);
                    n5.g_2 params = new n5.g_2(1);
                    params.a = "inapp";
                    params.b = skuList;
                    estandar.billingClient.d(params, new StandardPaymentBillingListener(estandar));
                } else {
                    Toast.makeText(estandar, "Billing Client no est\u00e1 preparado", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 6: {
                Context context = (PagoStripe_cert) target;
                dialog.dismiss();
                // Case 6 builds the intent from the activity itself, not the application context,
                // and adds no extras.
                Intent intent = new Intent(context, Splash_cert.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                return;
            }
            case 7: {
                Context context = (SolicitudOk) target;
                dialog.dismiss();
                // Case 7 sends the same "paso3" extra to WebViewActivity as case 1, but starts it
                // from SolicitudOk.
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("donde", "paso3");
                context.startActivity(intent);
                return;
            }
            case 8: {
                VideoIDVerificacion verificacion = (VideoIDVerificacion) target;
                // restartOnDismiss decides whether closing the dialog also relaunches the
                // verification screen. With CLEAR_TOP, activities above an existing instance are
                // finished, and in standard launch mode that instance is recreated.
                if (verificacion.restartOnDismiss) {
                    dialog.dismiss();
                    Intent intent = new Intent(verificacion, VideoIDVerificacion.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    verificacion.startActivity(intent);
                } else {
                    dialog.dismiss();
                }
                return;
            }
            case 9: {
                ((je.ActivityHolder) target).activity.finish();
                return;
            }
            default: {
                // Every index above 9 or below 0 passes the dialog and which unchanged to
                // ScanActivity.q, so target must then be a ScanActivity.
                ScanActivity.q((ScanActivity) target, dialog, which);
            }
        }
    }
}
