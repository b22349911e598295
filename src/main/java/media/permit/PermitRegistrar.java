/*
 * Lets many callers, each identified by an integer id, share one hold on the permit that this
 * object is. The first caller to register drives the acquisition while concurrent callers wait on
 * a PendingResult for its outcome; once acquired, the permit stays held and later registrations
 * return 0 at once. Each unregister drops an id and, when none are left, hands the permit back to
 * the manager. State changes happen under this object's monitor, but the blocking acquire runs
 * outside it.
 */
package media.permit;

import com.melsatra.insta360.basemedia.util.EventIdUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

public abstract class PermitRegistrar {

    /**
     * One-shot handoff of the acquiring thread's result to a waiting registrant; result is written
     * before the latch is counted down.
     */
    public static class PendingResult {
        public final CountDownLatch latch = new CountDownLatch(1);
        public volatile Integer result;
    }
    /**
     * Equality and hash use only id, so a lookup with null info finds the entry, and registering
     * an id already present keeps the earlier info.
     */
    public static class RegisterInfo {
        public int id;
        public String info;

        public RegisterInfo(int id, String info) {
            this.id = id;
            this.info = info;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || RegisterInfo.class != obj.getClass()) {
                return false;
            }
            RegisterInfo that = (RegisterInfo) obj;
            return this.id == that.id;
        }

        @Override
        public int hashCode() {
            return Objects.hash(id);
        }

        @Override
        public String toString() {
            return "RegisterInfo{" +
                    "id=" + id +
                    ", info='" + info + '\'' +
                    '}';
        }
    }

    public final int eventId = EventIdUtils.getEventId();
    /**
     * Latches of registrants waiting on the acquiring thread, keyed by their id.
     */
    public Map<RegisterInfo, PendingResult> pendingResults = new HashMap<>();
    /**
     * Set once the permit is acquired while ids remain, which makes later registrations return 0
     * without the manager; cleared when the last id is unregistered.
     */
    public boolean closed = false;
    /**
     * True while one thread is inside the manager's acquire for this permit.
     */
    public boolean registering = false;
    /**
     * Ids currently holding interest in the permit; replaced by a fresh copy before each change,
     * so a loop over the previous set, such as dump called from the manager without this lock, is
     * not disturbed.
     */
    public HashSet<RegisterInfo> registerInfos = new HashSet<>();

    public int register(int id, String info) {
        RegisterInfo registerInfo = new RegisterInfo(id, info);
        boolean isRegisteringThread;
        PendingResult pendingResult;
        synchronized (PermitRegistrar.this) {
            registerInfos = new HashSet<>(registerInfos);
            registerInfos.add(registerInfo);
            // The id is recorded even when the permit is already held, so it keeps the permit held
            // until unregistered.
            if (closed) {
                return 0;
            }
            isRegisteringThread = !registering;
            if (isRegisteringThread) {
                registering = true;
                pendingResult = null;
            } else {
                pendingResult = new PendingResult();
                pendingResults.put(registerInfo, pendingResult);
            }
        }

        if (isRegisteringThread) {
            // 并发情况下，只有第一个真正去执行注册，其它线程会等最终结果
            PermitManager.WeightedPermit permit = (PermitManager.WeightedPermit) this;
            final int result = PermitManager.acquireFor(permit.getManager(), permit);
            // 第一个注册线程执行完了
            synchronized (PermitRegistrar.this) {
                // 通知所有等待结果的线程，注册结果
                for (PendingResult pending : pendingResults.values()) {
                    pending.result = result;
                    pending.latch.countDown();
                }
                pendingResults.clear();
                registering = false;
                // Every id is dropped on failure; waiters check their id under this lock only
                // after it is released, so they return -20002 rather than the failure code.
                if (result != 0) {
                    registerInfos.clear();
                    return result;
                }
                // 异常，提前销毁，或者等待过程中被销毁
                if (registerInfos.isEmpty()) {
                    // 异常，都记得清理
                    PermitManager.releaseFor(permit.getManager(), permit);
                    return -20002;
                } else {
                    // Marks the permit held for the remaining ids; this caller still gets -20002
                    // if its own id was unregistered while it waited, because the return below
                    // checks for it.
                    closed = true;
                }
                // 拿到了资源，又提前销毁了，硬销毁
                return registerInfos.contains(registerInfo) ? 0 : -20002;
            }
        } else {
            // 后续并发注册线程
            try {
                // Blocks until the acquiring thread publishes its result or unregister cancels
                // this id with -20002.
                pendingResult.latch.await();
                final int result = pendingResult.result;
                synchronized (PermitRegistrar.this) {
                    // Rechecks the id because it may have been unregistered after the result was
                    // published.
                    return registerInfos.contains(registerInfo) ? result : -20002;
                }
            } catch (InterruptedException ignored) {
                // An interrupted wait reports -20000.
                return -20000;
            }
        }
    }

    public void unregister(int id) {
        synchronized (PermitRegistrar.this) {
            registerInfos = new HashSet<>(registerInfos);
            // A key with null info is enough to remove by id.
            registerInfos.remove(new RegisterInfo(id, null));
            final PendingResult pending = pendingResults.remove(new RegisterInfo(id, null));
            // Wakes a registrant still waiting under this id so it returns -20002.
            if (pending != null) {
                pending.result = -20002;
                pending.latch.countDown();
            }
            // With no id left the permit goes back to the manager; if it was still queued this
            // withdraws it, and the acquiring thread then returns -20002.
            if (registerInfos.isEmpty()) {
                closed = false;
                PermitManager.WeightedPermit permit = (PermitManager.WeightedPermit) this;
                PermitManager.releaseFor(permit.getManager(), permit);
            }
        }
    }

    /**
     * Multi-line description used by the manager's timeout logs; it iterates registerInfos without
     * this object's lock.
     */
    public String dump() {
        StringBuilder dumpInfo = new StringBuilder();
        dumpInfo.append(this.getClass().getSimpleName()).append("{");
        dumpInfo.append("eventId=").append(eventId).append(", ");
        dumpInfo.append("registerInfo=[");
        for (RegisterInfo registerInfo : registerInfos) {
            dumpInfo.append("\n").append(registerInfo.toString());
        }
        dumpInfo.append("\n").append("]\n");
        dumpInfo.append("}");
        return dumpInfo.toString();
    }

    @Override
    public String toString() {
        return String.valueOf(eventId);
    }
}
