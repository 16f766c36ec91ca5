package app.transport;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import factory.InstanceFactory;
import inject.Provider;
import persistence.eventStore;
import scheduling.EventDispatchTask;
import scheduling.EventWriter;
import scheduling.SchedulerConfig;
import scheduling.WorkScheduler;
import synchronization.EventSerializer;
import time.Clock;

@RunWith(RobolectricTestRunner.class)
public class ComponentFactoryTest {
    private final eventStore store = new eventStore() { };

    private static InstanceFactory factoryOf(Object value) {
        return () -> value;
    }

    @Test
    public void componentZeroBuildsTheEventWriterAndOthersTheDispatchTask() {
        Context context = RuntimeEnvironment.getApplication();
        SchedulerConfig config = new SchedulerConfig() { };
        EventWriter writer = (EventWriter) new ComponentFactory(() -> context, () -> store, factoryOf(config), () -> new Clock() { }, 0).get();
        assertSame(context, writer.context);
        assertSame(store, writer.eventStore);
        assertSame(config, writer.config);

        Executor executor = Runnable::run;
        WorkScheduler scheduler = new WorkScheduler() { };
        EventSerializer serializer = new EventSerializer() { };
        EventDispatchTask task = (EventDispatchTask) new ComponentFactory(() -> executor, () -> store, factoryOf(scheduler), () -> serializer, 1).get();
        assertSame(executor, task.executor);
        assertSame(scheduler, task.scheduler);
        assertSame(serializer, task.serializer);
    }

    @Test
    public void aProviderOfTheWrongTypeFails() {
        Provider notAContext = () -> "text";
        assertThrows(ClassCastException.class, () -> new ComponentFactory(notAContext, () -> store, factoryOf(null), () -> null, 0).get());
    }
}
