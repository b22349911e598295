# prints the README's "What still waits in pending/" section from the tree
import os, re, collections
M = '/work/main'
parts = [('P1 shared code', r'com/melmerio/agent/(utils|widget|commons|custom|impl|db|listener|comminUI|service|activity/ui/theme)/|com/melmerio/agent/[A-Z]'),
 ('P2 bindings', r'com/melmerio/agent/databinding/'),
 ('P3 data', r'com/melmerio/agent/(entity|http)/|/(entity|model|mode|modle|param)/'),
 ('P5 houses', r'activity/(house|shangxie|hkb|hkbn|kfd|sk|key|tpgl|baocuo|sheyingshi|warning|qbzx)/'),
 ('P6 new houses and deals', r'activity/(newhouse|newhouselz|bargain|pjgl|dzht|yixiangjin|quanzheng|weituo|shenpi|approval)/'),
 ('P7 clients and office', r'activity/(client|genjin|kaoqin|richeng|msg|work|dhzj|zsk|jisuanqi|phonerecord|contact|personal)/'),
 ('P8 Compose screens', r'activity/(loupan|zhuangxiu|hygl|tzgl|ptwt|shouye|fenxianghaibao|dyhk|signboard|sbgl)/|douyinapi/'),
 ('P9 mvi', r'com/melmerio/agent/mvi/'),
 ('P10 VR and camera SDK', r'activity/vr/|^(app|media|gesture|player|firmware|coil)/|com/melsatra/|com/bytedance/'),
 ('P4 base screens (ring)', r'com/melmerio/agent/(activity|fragment|adapter)/')]
ring = set(l.strip()[len('src/main/java/'):] for l in open('/work/shared/ring.txt') if l.startswith('src/'))
cnt = collections.Counter(); rc = collections.Counter(); sp = collections.Counter()
for d, _, fs in os.walk(M + '/pending/src/main/java'):
    for f in fs:
        r = os.path.relpath(os.path.join(d, f), M + '/pending/src/main/java')
        name = next((n for n, p in parts if re.search(p, r)), 'other')
        cnt[name] += 1
        if r in ring: rc[name] += 1
        if re.search(r'\.\d+\.(java|kt)$', r): sp[name] += 1
print('| part | files in pending/ | of them in the ring | split pieces not yet merged |\n|---|---|---|---|')
for n, _ in parts + [('other', '')]:
    if cnt[n]: print('| %s | %d | %d | %d |' % (n, cnt[n], rc[n], sp[n]))
print('| total | %d | %d | %d |' % (sum(cnt.values()), sum(rc.values()), sum(sp.values())))
