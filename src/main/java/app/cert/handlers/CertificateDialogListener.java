/*
 * Handles button presses on dialogs about one downloaded certificate file, which is picked by
 * index from the owner's fileNames list and resolved under the Download/Certificados folder on
 * external storage. Mode 0 reads the file into memory and hands its bytes to the system
 * certificate installer through KeyChain. Mode 1 shares the same file through a FileProvider
 * content URI. Any other mode acts on the pressed button: the negative button dismisses the
 * dialog, and the positive one deletes the file and finishes the owner activity.
 */
package app.cert.handlers;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.StrictMode;
import android.security.KeyChain;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.solrero.cert.CertificadosDescargados;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public final class CertificateDialogListener implements DialogInterface.OnClickListener {
    /**
     * Position in owner.fileNames of the file this dialog refers to; List.get throws
     * IndexOutOfBoundsException when it is out of range.
     */
    public final int index;
    public final int mode;
    public final CertificadosDescargados owner;

    public CertificateDialogListener(CertificadosDescargados instance, int idx, int modeValue) {
        this.mode = modeValue;
        this.owner = instance;
        this.index = idx;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.index;
        switch (this.mode) {
            case 0:
                int i3 = CertificadosDescargados.defaultIndex;
                this.owner.getClass();
                dialogInterface.dismiss();
                // This policy logs every violation it detects, including content URIs sent without
                // a read grant, instead of crashing the process.
                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectAll().penaltyLog().detectContentUriWithoutPermission().build());
                // Example: a fileNames entry x.p12 gives a path ending in
                // /Download/Certificados/x.p12.
                String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/Certificados/" + this.owner.fileNames.get(i2);
                File file = new File(absolutePath);
                // The buffer is sized from file.length(), which is 0 for a missing file, so in
                // that case the read below fills nothing.
                int length = (int) file.length();
                byte[] bArr = new byte[length];
                try {
                    BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(file));
                    bufferedInputStream.read(bArr, 0, length);
                    bufferedInputStream.close();
                } catch (IOException e) {
                    // After an IOException the stack trace is printed and the intent is still
                    // built with whatever the buffer holds.
                    e.printStackTrace();
                }
                Intent createInstallIntent = KeyChain.createInstallIntent();
                // The raw file bytes go under the PKCS12 key, so the installer reads the content
                // as a PKCS#12 bundle.
                createInstallIntent.putExtra("PKCS12", bArr);
                // Only an existing file reaches the installer; a missing one shows a long toast
                // and starts nothing.
                if (!file.exists()) {
                    Toast.makeText(this.owner.getApplicationContext(), "Error al instalar el certificado", Toast.LENGTH_LONG).show();
                    return;
                }
                try {
                    this.owner.startActivity(createInstallIntent);
                    return;
                } catch (ActivityNotFoundException e2) {
                    return;
                }
            case 1:
                int i4 = CertificadosDescargados.defaultIndex;
                this.owner.getClass();
                dialogInterface.dismiss();
                // This resolves to the same file as mode 0, because the public Downloads directory
                // is the Download folder on external storage.
                File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/Certificados/" + this.owner.fileNames.get(i2));
                // The authority is the package name plus .provider. It must match a provider
                // declared by the app, and the file must lie under one of that provider's paths,
                // or getUriForFile throws IllegalArgumentException.
                Uri uri = FileProvider.getUriForFile(this.owner.getApplicationContext(), this.owner.getApplicationContext().getPackageName() + ".provider", externalStoragePublicDirectory);
                androidx.appcompat.widget.v_2 shareBuilder = androidx.appcompat.widget.v_2.j(this.owner);
                shareBuilder.w(uri);
                Intent intent = shareBuilder.m();
                intent.setData(uri);
                intent.setType("application/x-pkcs12");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The intent starts only when some activity resolves it; otherwise the click does
                // nothing.
                if (intent.resolveActivity(this.owner.getPackageManager()) != null) {
                    this.owner.startActivity(intent);
                    return;
                }
                return;
            default:
                int i5 = CertificadosDescargados.defaultIndex;
                this.owner.getClass();
                // Any other button does nothing.
                if (i != DialogInterface.BUTTON_NEGATIVE) {
                    if (i == DialogInterface.BUTTON_POSITIVE) {
                        // Before the delete, the VM policy is replaced by an empty one with no
                        // detections.
                        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                        File file2 = new File(Environment.getExternalStorageDirectory() + "/Download/Certificados/" + this.owner.fileNames.get(i2));
                        // Deletion is tried only for an existing file, and the owner finishes
                        // whether or not delete succeeds.
                        if (file2.exists()) {
                            file2.delete();
                        }
                        this.owner.finish();
                    }
                } else {
                    dialogInterface.dismiss();
                }
                return;
        }
    }
}
