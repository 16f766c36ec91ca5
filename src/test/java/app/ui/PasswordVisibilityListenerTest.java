package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.EditText;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PasswordVisibilityListenerTest {

    @Test
    public void showAndHideThePasswordWithTheNextActionAsLabel() {
        Application app = RuntimeEnvironment.getApplication();
        EditText pass = new EditText(app);
        CheckBox box = new CheckBox(app);
        box.setOnCheckedChangeListener(new PasswordVisibilityListener(pass, box, 0));

        box.setChecked(true);
        assertTrue(pass.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        assertEquals("Ocultar contraseña", box.getText().toString());

        box.setChecked(false);
        assertTrue(pass.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals("Mostrar contraseña", box.getText().toString());
    }

    @Test
    public void otherModesLabelTheCurrentState() {
        Application app = RuntimeEnvironment.getApplication();
        EditText pass = new EditText(app);
        CheckBox box = new CheckBox(app);
        box.setOnCheckedChangeListener(new PasswordVisibilityListener(pass, box, 1));
        box.setChecked(true);
        assertEquals("Mostrar contraseña", box.getText().toString());
    }
}
