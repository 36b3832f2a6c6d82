/*
 * Assembles an EventScheduler from five injected providers when built with providers, and
 * describes a font request through toString when built from strings and a certificate list (kind
 * 1). get() resolves each provider in field order and passes the results straight to the
 * EventScheduler constructor, so every call builds a new scheduler. The constructor taking a
 * database puts the database and its insert, delete and converter helpers into the same six
 * fields.
 */
package app.database;

import android.util.Base64;

import backends.BackendRegistry;

import com.pelrerel.easyaccountskt.database.AppDatabase_Impl;

import eventstore.EventStore;

import inject.ComponentFactory;

import java.util.List;
import java.util.concurrent.Executor;

import provision.InstanceProvider;
import scheduler.EventScheduler;
import synchronization.SynchronizationGuard;
import util.DateConverter;
import workscheduler.WorkScheduler;

// kind 0 = database access, 1 = font request.
public final class FontRequestProvider implements ComponentFactory {
    public final int kind;
    public final Object providerAuthority;
    public final Object providerPackage;
    public final Object query;
    public final Object certificates;
    public final Object identity;

    /**
     * The providers go into the fields in argument order, whatever the field names say: executor,
     * registry, work scheduler, event store, then guard.
     */
    public FontRequestProvider(Object executorProvider, Object registryProvider, Object workSchedulerProvider,
            Object eventStoreProvider, Object guardProvider, int kind) {
        this.kind = kind;
        this.providerAuthority = executorProvider;
        this.providerPackage = registryProvider;
        this.query = workSchedulerProvider;
        this.certificates = eventStoreProvider;
        this.identity = guardProvider;
    }

    @Override
    public Object get() {
        Executor executor = (Executor) ((InstanceProvider) this.providerAuthority).get();
        BackendRegistry registry = (BackendRegistry) ((InstanceProvider) this.providerPackage).get();
        // The third provider must be a MultiTypeHolder2, whose get() builds a WorkScheduler; the
        // other four must be InstanceProviders.
        WorkScheduler workScheduler = (WorkScheduler) ((MultiTypeHolder2) this.query).get();
        EventStore eventStore = (EventStore) ((InstanceProvider) this.certificates).get();
        SynchronizationGuard guard = (SynchronizationGuard) ((InstanceProvider) this.identity).get();
        return new EventScheduler(executor, registry, workScheduler, eventStore, guard);
    }

    @Override
    public String toString() {
        // Any kind but 1 falls back to Object.toString, because only kind 1 keeps Strings and a
        // List in these fields.
        if (this.kind != 1) {
            return super.toString();
        }
        StringBuilder sb = new StringBuilder("FontRequest {mProviderAuthority: " + ((String) this.providerAuthority) + ", mProviderPackage: " + ((String) this.providerPackage) + ", mQuery: " + ((String) this.query) + ", mCertificates:");
        // certificates is a list of lists of byte arrays: each inner list prints as a bracketed
        // group and each array as a quoted Base64 string, so two groups of one certificate each
        // give two [ "..." ] blocks.
        for (int i = 0; i < ((List) this.certificates).size(); i++) {
            sb.append(" [");
            List list = (List) ((List) this.certificates).get(i);
            for (int j = 0; j < list.size(); j++) {
                sb.append(" \"");
                sb.append(Base64.encodeToString((byte[]) list.get(j), 0));
                sb.append("\"");
            }
            sb.append(" ]");
        }
        sb.append("}");
        sb.append("mCertificatesArray: 0");
        return sb.toString();
    }

    public FontRequestProvider(AppDatabase_Impl appDatabase_Impl) {
        this.kind = 0;
        // In this kind 0 form toString falls back to Object.toString; the insert adapter gets kind
        // 1, which RoomInsertAdapter maps to InventoryInOut inserts, with this instance as its
        // owner.
        this.certificates = new DateConverter(11);
        this.providerAuthority = appDatabase_Impl;
        this.providerPackage = new EntityInsertionAdapter(appDatabase_Impl, 17);
        this.query = new RoomInsertAdapter(this, appDatabase_Impl, 1);
        this.identity = new DeleteStatement(appDatabase_Impl, 24);
    }

    public FontRequestProvider(String str, String str2, String str3, List list) {
        this.kind = 1;
        // getClass() on each required argument throws NullPointerException right away for a null
        // authority, package or list; the query is not checked and may be null.
        str.getClass();
        this.providerAuthority = str;
        str2.getClass();
        this.providerPackage = str2;
        this.query = str3;
        list.getClass();
        this.certificates = list;
        // identity joins the three strings with hyphens, e.g. authority a, package b and query c
        // give a-b-c; a null query shows up as the text null.
        this.identity = str + "-" + str2 + "-" + str3;
    }
}
