# writes the <activity> list of src/main/AndroidManifest.xml between the markers, from the classes in src/main/java
import os, re
M = '/work/main'
ROOTS = {'Activity', 'AppCompatActivity', 'ComponentActivity', 'FragmentActivity', 'ListActivity'}
cls = {}  # simple name -> (fqcn, super simple, abstract)
for d, _, fs in os.walk(M + '/src/main/java'):
    for f in fs:
        if not f.endswith(('.java', '.kt')): continue
        t = open(os.path.join(d, f), encoding='utf-8', errors='replace').read()
        pk = re.search(r'^\s*package\s+([\w.]+)', t, re.M)
        if not pk: continue
        for m in re.finditer(r'^((?:public |open |abstract |final |internal )*)class\s+(\w+)(?:<[^>{]*>)?(?:\s*(?:\([^)]*\))?\s*(?:extends|:)\s*([\w.]+))?', t, re.M):
            mods, name, sup = m.group(1), m.group(2), m.group(3)
            if sup: sup = sup.split('.')[-1]
            top = not m.group(0).startswith((' ', '\t'))
            if top:
                cls[name] = (pk.group(1) + '.' + name, sup, 'abstract' in mods or (f.endswith('.kt') and 'open' in mods and name.startswith('Base')))
def is_act(n, seen=()):
    if n in ROOTS: return True
    if n not in cls or n in seen: return False
    return is_act(cls[n][1], seen + (n,))
acts = sorted(v[0] for k, v in cls.items() if is_act(k) and not v[2] and k not in ROOTS)
p = M + '/src/main/AndroidManifest.xml'
s = open(p).read()
lines = []
for a in acts:
    if a.endswith('.WelcomeActivity'):
        lines.append('        <activity android:name="%s" android:exported="true">\n            <intent-filter>\n                <action android:name="android.intent.action.MAIN" />\n                <category android:name="android.intent.category.LAUNCHER" />\n            </intent-filter>\n        </activity>' % a)
    else:
        lines.append('        <activity android:name="%s" />' % a)
s = re.sub(r'(<!-- activities -->\n).*?(        <!-- /activities -->)', lambda m: m.group(1) + ''.join(l + '\n' for l in lines) + m.group(2), s, flags=re.S)
open(p, 'w').write(s)
print(len(acts), 'activities')
