# throwaway: an R class with every name the code uses, for compile checks before res/ exists
import os, re, collections
names = collections.defaultdict(set)
pat = re.compile(r'(?<![\w.])(?:com\.melmerio\.agent\.)?R\.(\w+)\.(\w+)')
import glob
for top in ['/work/main/src/main/java', '/work/main/pending/src/main/java', '/work/main/held/src/main/java', '/work/main/stubs'] + glob.glob('/work/stage/*/src/main/java'):
    for d, _, fs in os.walk(top):
        for f in fs:
            if f.endswith(('.java', '.kt')):
                t = open(os.path.join(d, f), encoding='utf-8', errors='replace').read()
                t = re.sub(r'android\.R\.\w+\.\w+', '', t)
                for ty, n in pat.findall(t):
                    names[ty].add(n)
out = ['package com.melmerio.agent;', 'public final class R {']
v = 0x7f010000
for ty in sorted(names):
    out.append('  public static final class %s {' % ty)
    for n in sorted(names[ty]):
        v += 1
        if ty == 'styleable' and not n.count('_'):
            out.append('    public static final int[] %s = {};' % n)
        else:
            out.append('    public static final int %s = %d;' % (n, v))
    out.append('  }')
out.append('}')
os.makedirs('/work/tools/rgen/com/melmerio/agent', exist_ok=True)
open('/work/tools/rgen/com/melmerio/agent/R.java', 'w').write('\n'.join(out) + '\n')
print({k: len(v) for k, v in names.items()})
