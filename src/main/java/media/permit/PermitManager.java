/*
 * Admits weighted permits against a shared weight budget, letting callers in either at once or in
 * first-come order through a waiting queue. acquire registers a permit when its weight plus the
 * registered weights stays within permitBudget and nobody is queued; otherwise it parks the caller
 * on a one-shot latch in waitingPermits. release frees budget and wakes only the queue head, and
 * each waiter that gets in wakes the next head in turn, so queued permits enter in order. All list
 * access happens under the manager's monitor, while the waits themselves run outside it.
 */
package media.permit;

import android.util.Pair;

import com.melsatra.insta360.basemedia.log.MediaLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class PermitManager {

    public static final MediaLogger logger = MediaLogger.getLogger(PermitManager.class);

    /**
     * Total weight the registered permits may hold at once; with the default of 4, four weight-1
     * permits or one weight-4 permit fit together.
     */
    public long permitBudget = 4;

    /**
     * Lazily created shared instance; volatile so the unlocked first check in getInstance never
     * sees a half-built object.
     */
    public static volatile PermitManager instance;
    /**
     * Permits currently holding part of the budget; guarded by the manager's monitor.
     */
    public ArrayList<WeightedPermit> registeredPermits = new ArrayList<>();
    /**
     * First-in first-out queue of blocked acquirers, each paired with the latch that wakes it;
     * guarded by the same monitor.
     */
    public LinkedList<Pair<WeightedPermit, CountDownLatch>> waitingPermits = new LinkedList<>();

    // 已注册权重之和加上本次权重不超过预算且无人排队时直接注册，否则排队等待
    public final int acquire(WeightedPermit permit) {
        // Stays true for the unbounded wait, so only a timed await that expires sets it false.
        boolean lock = true;
        CountDownLatch locker;
        synchronized (PermitManager.this) {
            // Room in the budget is not enough: if anyone is queued, the newcomer queues too, so
            // it cannot overtake earlier waiters.
            if (fitsBudget(permit) && waitingPermits.isEmpty()) {
                logger.i("register permit success, permit: " + permit);
                registeredPermits.add(permit);
                return 0;
            }
            logger.w("register permit, wait for current permit unregister, permit: " + permit + ", registeredPermit: " + registeredPermits + ", waitingList: " + waitingPermits);
            // 等待信号/申请锁成功，才能继续
            locker = new CountDownLatch(1);
            waitingPermits.addLast(new Pair<>(permit, locker));
        }
        // The wait runs outside the monitor so release can run and count the latch down;
        // forceTimeoutMillis takes precedence when both timeouts are set.
        try {
            if (permit.forceTimeoutMillis != null) {
                // 超时别饿死注册失败也要拿到锁
                lock = locker.await(permit.forceTimeoutMillis, TimeUnit.MILLISECONDS);
            } else if (permit.failTimeoutMillis != null) {
                // 超时通知
                lock = locker.await(permit.failTimeoutMillis, TimeUnit.MILLISECONDS);
            } else {
                locker.await();
            }
        } catch (InterruptedException e) {
            logger.i("thread interrupt when await");
            // Withdraws the permit from the queue, which also wakes the next head if it fits,
            // before reporting -20000.
            release(permit);
            return -20000;
        }
        synchronized (PermitManager.this) {
            // 超时情况处理一下，拿到锁了就当什么都没发生
            if (!lock && !registeredPermits.isEmpty()) {
                // Only a fail timeout without a force timeout gives up: the permit leaves the
                // queue and -20001 is returned.
                if (permit.failTimeoutMillis != null && permit.forceTimeoutMillis == null) {
                    logger.w("register permit timeout!!! notify register fail.");
                    logger.w("register: " + permit.dump());
                    for (PermitRegistrar registered : registeredPermits) {
                        logger.w("has registered: " + registered.dump());
                    }
                    release(permit);
                    return -20001;
                } else if (permit.forceTimeoutMillis != null) {
                    logger.e("register permit timeout!!! force register!!!");
                    logger.e("register: " + permit.dump());
                    for (PermitRegistrar registered : registeredPermits) {
                        logger.e("has registered: " + registered.dump());
                    }
                    logger.t(new RuntimeException("acquire lock timeout!!!"));
                }
            }
            // The permit is admitted only if it is still queued, since release from another thread
            // may already have removed it; returning right after the removal keeps the loop from
            // stepping over the changed list.
            for (Pair<WeightedPermit, CountDownLatch> pair : waitingPermits) {
                if (pair.first == permit) {
                    waitingPermits.remove(pair);
                    logger.i("register permit success after await, permit: " + permit);
                    registeredPermits.add(pair.first);
                    // Chains the wake-up: with a weight-1 permit registered and two weight-1
                    // permits queued under budget 4, the first one admitted wakes the second,
                    // since 1+1+1 stays within 4.
                    notifyHeadIfFits();
                    return 0;
                }
            }
            logger.i("register permit fail after await, permit: " + permit);
            // Reached when release removed this entry while it waited.
            return -20002;
        }
    }

    public final void release(WeightedPermit permit) {
        synchronized (PermitManager.this) {
            logger.i("unregister permit, permit: " + permit + ", registeredPermit: " + registeredPermits + ", waitingList: " + waitingPermits);
            // A registered permit frees its weight, a queued one is withdrawn, and a permit in
            // neither list is ignored.
            if (registeredPermits.contains(permit)) {
                logger.i("unregister current permit, permit: " + permit);
                registeredPermits.remove(permit);
                if (!waitingPermits.isEmpty()) {
                    // 只唤醒队首，且需符合权重预算
                    Pair<WeightedPermit, CountDownLatch> pair = waitingPermits.getFirst();
                    // Head-of-line rule: if the head does not fit, nobody is woken, not even a
                    // later smaller permit that would fit.
                    if (!fitsBudget(pair.first)) {
                        return;
                    }
                    logger.i("notify waiting register permit after release, nextPermit: " + pair.first);
                    pair.second.countDown();
                }
            } else {
                for (Pair<WeightedPermit, CountDownLatch> pair : waitingPermits) {
                    if (pair.first == permit) {
                        logger.i("remove from waiting list, permit: " + permit);
                        waitingPermits.remove(pair);
                        // 唤醒等待线程，使其注册失败返回
                        pair.second.countDown();
                        // Removing an entry can expose a new head that fits, so it is checked as
                        // well.
                        notifyHeadIfFits();
                        return;
                    }
                }
            }
        }
    }

    // Caller holds the lock; wakes the queue head if it fits the budget.
    private void notifyHeadIfFits() {
        if (!waitingPermits.isEmpty()) {
            Pair<WeightedPermit, CountDownLatch> head = waitingPermits.getFirst();
            if (fitsBudget(head.first)) {
                logger.i("notify waiting register permit, nextPermit: " + head.first);
                head.second.countDown();
            }
        }
    }

    /**
     * Sums the registered weights on each call and compares the total plus this permit's weight
     * with permitBudget; registered weights 1 and 2 under budget 4 accept weight 1 (total 4) and
     * reject weight 2 (total 5). It reads registeredPermits without locking, so the callers here
     * hold the monitor.
     */
    public final boolean fitsBudget(WeightedPermit permit) {
        long permitCost = 0;
        for (WeightedPermit registeredPermit : registeredPermits) {
            permitCost += registeredPermit.weight;
        }
        if (permitCost + permit.weight <= permitBudget) {
            // 不超过权重预算
            return true;
        }
        return false;
    }

    /**
     * Being an inner class, each permit is tied to the manager that created it, which getManager
     * returns; the queue searches compare permits by identity.
     */
    public class WeightedPermit extends PermitRegistrar {
        /**
         * Null means the waiter never gives up.
         */
        public Long failTimeoutMillis;
        /**
         * Null means no forced admission after a timeout.
         */
        public Long forceTimeoutMillis;
        /**
         * Share of permitBudget this permit takes while registered.
         */
        public long weight;

        PermitManager getManager() {
            return PermitManager.this;
        }
    }

    /**
     * Double-checked locking creates one shared manager on first use.
     */
    public static PermitManager getInstance() {
        if (instance == null) {
            synchronized (PermitManager.class) {
                if (instance == null) {
                    instance = new PermitManager();
                }
            }
        }
        return instance;
    }

    /**
     * Static entry points PermitRegistrar uses, reaching the manager through
     * WeightedPermit.getManager.
     */
    public static int acquireFor(PermitManager manager, WeightedPermit weightedPermit) {
        return manager.acquire(weightedPermit);
    }

    public static void releaseFor(PermitManager manager, WeightedPermit weightedPermit) {
        manager.release(weightedPermit);
    }

}
