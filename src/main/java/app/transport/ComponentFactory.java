/*
 * One factory class builds two products, chosen by componentId. Id 0 builds an EventWriter from a
 * context, an event store and a scheduler config. Any other id builds an EventDispatchTask from an
 * executor, an event store, a work scheduler and a serializer. The same four providers are reused
 * by position, so what each must supply depends on componentId.
 */
package app.transport;

import android.content.Context;

import factory.InstanceFactory;

import inject.Provider;

import persistence.eventStore;

import scheduling.EventDispatchTask;
import scheduling.EventWriter;
import scheduling.SchedulerConfig;
import scheduling.WorkScheduler;

import synchronization.EventSerializer;

import time.Clock;

import java.util.concurrent.Executor;

public final class ComponentFactory implements InstanceFactory {
    public final int componentId;
    public final Provider contextProvider;
    public final Provider eventStoreProvider;
    public final Provider schedulerProvider;
    public final Provider uploaderProvider;

    public ComponentFactory(Provider contextProvider, Provider eventStoreProvider, InstanceFactory schedulerProvider, Provider uploaderProvider, int componentId) {
        this.componentId = componentId;
        this.contextProvider = contextProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.schedulerProvider = schedulerProvider;
        this.uploaderProvider = uploaderProvider;
    }

    @Override
    public final Object get() {
        int componentId = this.componentId;
        Provider uploaderProvider = this.uploaderProvider;
        Provider schedulerProvider = this.schedulerProvider;
        Provider eventStoreProvider = this.eventStoreProvider;
        Provider contextProvider = this.contextProvider;
        switch (componentId) {
            case 0:
                Context context = (Context) contextProvider.get();
                eventStore store = (eventStore) eventStoreProvider.get();
                SchedulerConfig config = (SchedulerConfig) schedulerProvider.get();
                Clock clock = (Clock) uploaderProvider.get();
                // The value obtained from uploaderProvider here is fetched but not passed to the
                // EventWriter.
                return new EventWriter(context, store, config);
            default:
                // For non-zero ids, contextProvider must supply an Executor and uploaderProvider
                // an EventSerializer. A provider of the wrong type fails with a ClassCastException
                // at these casts.
                Executor executor = (Executor) contextProvider.get();
                return new EventDispatchTask(executor, (eventStore) eventStoreProvider.get(), (WorkScheduler) schedulerProvider.get(), (EventSerializer) uploaderProvider.get());
        }
    }
}
