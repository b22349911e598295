"""Find the views that code outside the binding classes looks up, and the layout each belongs to."""
import re

MODS = r'(?:(?:private|public|protected|internal|static|final|lateinit|open|override|transient|volatile|@\w+)\s+)*'

CONTENT = re.compile(r'\bsetContentView\s*\(\s*R\.layout\.(\w+)')
CONTENT_BINDING = re.compile(r'\b([A-Z]\w*)Binding\s*\.\s*inflate\s*\(\s*(?:getLayoutInflater\s*\(\s*\)|layoutInflater|inflater|LayoutInflater\s*\.\s*from\s*\([^()]*\))\s*\)')
CONTENT_INLINE = re.compile(r'\bsetContentView\s*\(\s*\(?\s*(?:\w+\s*=\s*)?(\w+)Binding\s*\.\s*inflate\s*\(')
INJECT_FIELD_J = re.compile(r'@ViewInject\s*\(\s*(?:value\s*=\s*)?R\.id\.(\w+)\s*\)\s*' + MODS +
                            r'(?:(?:va[rl])\s+(\w+)\s*:\s*([\w.]+)|([\w.]+)(?:<[^>]*>)?\s+(\w+)\s*[;=])')
INJECT_CALL = re.compile(r'\binject\s*\(\s*(\w+)\s*(?:,\s*(\w+)\s*)?(?:,\s*\w+\s*)?\)')
CLASS = re.compile(r'(?<![.\w])(?:class|interface|object)\s+(\w+)')
IMPORT = re.compile(r'^\s*import\s+([\w.]+)(?:\s+as\s+(\w+))?', re.M)
PACKAGE = re.compile(r'^\s*package\s+([\w.]+)', re.M)

# BaseQuickAdapter / BaseViewHolder helper methods and the view type they need
HELPER_TYPES = {
    'setText': 'TextView', 'setTextColor': 'TextView', 'setTextColorRes': 'TextView',
    'setImageResource': 'ImageView', 'setImageDrawable': 'ImageView', 'setImageBitmap': 'ImageView',
    'setGone': 'View', 'setVisible': 'View', 'setBackgroundResource': 'View',
    'setBackgroundColor': 'View', 'addOnClickListener': 'View', 'addChildClickViewIds': 'View',
    'setEnabled': 'View', 'setChecked': 'CheckBox', 'getView': None, 'getViewOrNull': None,
    'setOnClickListener': 'View', 'setAlpha': 'View', 'setTag': 'View', 'setInvisible': 'View',
}


STRING_LIT = re.compile(r'"""[\s\S]*?"""|"(?:[^"\\\n]|\\.)*"|\'(?:[^\'\\\n]|\\.)*\'')


def mask_strings(text):
    return STRING_LIT.sub(lambda m: m.group(0)[0] + re.sub(r'[^\n]', ' ', m.group(0)[1:-1]) + m.group(0)[-1], text)


HEADER_TOKEN = re.compile(r'[()<>{;=]|\bclass\s|\bfun\s')


def class_ranges(masked):
    """[(name, start, body_start, end, header)] for classes with a body."""
    res = []
    n = len(masked)
    for m in CLASS.finditer(masked):
        depth, body = 0, None
        for tm in HEADER_TOKEN.finditer(masked, m.end()):
            ch = tm.group(0)
            if ch in '(<':
                depth += 1
            elif ch in ')>':
                depth -= 1
            elif ch == '{' and depth <= 0:
                body = tm.start()
                break
            elif ch in ';=' and depth <= 0:
                break
            elif ch.startswith(('class', 'fun')):
                break
        if body is None:
            continue
        d, j = 0, body
        for bm in re.compile(r'[{}]').finditer(masked, body):
            d += 1 if bm.group(0) == '{' else -1
            if d == 0:
                j = bm.start()
                break
        else:
            j = n
        res.append((m.group(1), m.start(), body, j, masked[m.start():body]))
    return res


def innermost(ranges, pos):
    best = None
    for r in ranges:
        if r[2] <= pos <= r[3] and (best is None or r[2] > best[2]):
            best = r
    return best


def stmt_before(text, pos):
    """The text of the current statement before pos."""
    k = pos
    while k > 0 and text[k - 1] not in ';{}\n':
        k -= 1
    return text[k:pos]


DECL_J = re.compile(r'(?:^|[\s(])(?:final\s+)?([A-Z][\w.]*)(?:<[^>]*>)?\s+(\w+)\s*=\s*(?:\(\s*)?$')
DECL_K = re.compile(r'\bva[lr]\s+(\w+)\s*(?::\s*([\w.]+)\??)?\s*=\s*(?:\(\s*)?$')
ASSIGN = re.compile(r'(?:this\s*\.\s*)?(\w+)\s*=\s*(?:\(\s*)?$')


NOT_VIEWS = {'String', 'CharSequence', 'Integer', 'Int', 'Long', 'Boolean', 'Double', 'Float', 'Object', 'Any',
             'List', 'ArrayList', 'Map', 'HashMap'}


def field_type(text, name, kotlin, pos=None):
    if pos is not None:  # a view field: the declaration nearest before the use, else after (another class's
        # field of the same name, often a String, does not count)
        found = [m for m in re.finditer(r'\b([A-Z][\w.]*)(?:<[^>]*>)?\s+' + re.escape(name) + r'\s*[;=,)]', text)
                 if m.group(1) not in NOT_VIEWS]
        if found:
            before = [m for m in found if m.start() < pos]
            return (before[-1] if before else found[0]).group(1)
    if kotlin:
        m = re.search(r'\bva[rl]\s+' + re.escape(name) + r'\s*:\s*([\w.]+)', text)
        if m:
            return m.group(1)
    m = re.search(r'\b([A-Z][\w.]*)(?:<[^>]*>)?\s+' + re.escape(name) + r'\s*[;=,)]', text)
    return m.group(1) if m else None


def declared_type(text, pos, kotlin):
    s = stmt_before(text, pos)
    m = DECL_J.search(s)
    if m and m.group(1) not in ('return',):
        return m.group(1)
    m = DECL_K.search(s)
    if m:
        return m.group(2)
    m = ASSIGN.search(s)
    if m:
        return field_type(text, m.group(1), kotlin, pos)
    return None


def recv_name(expr):
    e = expr.replace('!!', '').replace('?', '').strip().rstrip('.')
    if not e:
        return 'this'
    last = e.split('.')[-1].strip()
    if last in ('', 'this'):
        return 'this'
    if last.endswith('()'):
        nm = last[:-2]
        if nm in ('getWindow', 'getActivity', 'requireActivity', 'getDecorView'):
            return 'this'
        if nm in ('getView', 'requireView'):
            return '@fragment'
        if nm == 'getRoot':
            return '@root:' + (e.split('.')[-2] if '.' in e else '')
        return '@call'
    if last in ('window', 'activity', 'decorView'):
        return 'this'
    if last in ('view',) and e.startswith(('getView', 'requireView')):
        return '@fragment'
    if last == 'root':
        return '@root:' + (e.split('.')[-2] if '.' in e else '')
    return last


INFLATE_BEFORE = re.compile(
    r'(\w+)\s*(?::\s*[\w.?]+\s*)?=\s*(?:\([\w.]+\)\s*)?(?:[^;=\n{}]|\n\s*(?=\.))*?\binflate\s*\(\s*(?:[^,()]*(?:\([^()]*\))?[^,()]*,\s*)?$')
RECV = re.compile(r'([\w!?]+(?:\(\s*\))?(?:\s*[.?!]+\s*[\w!?]+(?:\(\s*\))?)*)\s*[?!]*\s*\.\s*$')
CAST_BEFORE = re.compile(r'\(\s*([A-Z][\w.]*)\s*\)\s*\(?\s*$')
FIND_AFTER = re.compile(r'\s*(?:<\s*([\w.]+)\s*>)?\s*\(\s*R\.id\.(\w+)\s*\)(?:\s*\)?\s*as\??\s+([\w.]+))?')
HELPER_BEFORE = re.compile(r'\.\s*(\w+)\s*(?:<\s*([\w.]+)\s*>)?\s*\(\s*(?:[\w.]+(?:\(\s*\))?\s*,\s*)?$')


def scan_file(path, text, masked):
    kotlin = path.endswith('.kt')
    imports = {}
    for m in IMPORT.finditer(text):
        imports[m.group(2) or m.group(1).rsplit('.', 1)[-1]] = m.group(1)
    pm = PACKAGE.search(text)
    ranges = class_ranges(masked)
    inflates = []
    for m in re.finditer(r'R\.layout\.(\w+)', text):
        w = text[max(0, m.start() - 300):m.start()]
        im = INFLATE_BEFORE.search(w)
        if im:
            inflates.append((im.group(1), m.group(1), m.start()))
    contents = [(m.group(1), m.start()) for m in CONTENT.finditer(text)]
    # setContentView(b.getRoot()) / setContentView(b.root) with b = XBinding.inflate(...): the layout X names
    bound = {m.group(1): m.group(2) for m in re.finditer(r'(\w+)\s*=\s*(\w+)Binding\s*\.\s*inflate\b', text)}
    for m in re.finditer(r'\bsetContentView\s*\(\s*(\w+)\s*[!?]*\s*\.\s*(?:getRoot\s*\(\s*\)|root)\s*\)', text):
        if m.group(1) in bound:
            contents.append((re.sub(r'(?<!^)(?=[A-Z])', '_', bound[m.group(1)]).lower(), m.start()))
    for m in CONTENT_INLINE.finditer(text):
        contents.append((re.sub(r'(?<!^)(?=[A-Z])', '_', m.group(1)).lower(), m.start()))
    if not bound and re.search(r'\bsetContentView\s*\(\s*\w+\s*[!?]*\s*\.\s*(?:getRoot\s*\(\s*\)|root)\s*\)', text):
        # setContentView(binding.root) with binding = lazy { XyzBinding.inflate(layoutInflater) }: layout xyz's
        contents += [(re.sub(r'(?<!^)(?=[A-Z])', '_', m.group(1)).lower(), m.start()) for m in CONTENT_BINDING.finditer(text)]
    looks = []
    for m in re.finditer(r'\bfindViewById\b', text):
        am = FIND_AFTER.match(text, m.end())
        if not am:
            continue
        gen, idn, as_t = am.groups()
        w = text[max(0, m.start() - 200):m.start()]
        rm = RECV.search(w)
        if rm:
            recv = recv_name(rm.group(1))
            pre = w[:rm.start()]
        else:
            recv = 'this'
            pre = w
        cm = CAST_BEFORE.search(pre)
        cast = cm.group(1) if cm else None
        start = m.start() - (len(w) - (cm.start() if cm else len(pre)))
        t = as_t or gen or cast
        if not t or t == 'View':
            t = declared_type(text, start, kotlin) or t
        looks.append(dict(id=idn, type=t, pos=m.start(), recv=recv, kind='find'))
    for m in INJECT_FIELD_J.finditer(text):
        idn = m.group(1)
        t = m.group(3) or m.group(4)
        looks.append(dict(id=idn, type=t, pos=m.start(), recv=None, kind='inject'))
    for m in re.finditer(r'R\.id\.(\w+)', text):
        w = text[max(0, m.start() - 120):m.start()]
        hm = HELPER_BEFORE.search(w)
        if not hm:
            continue
        meth, gen = hm.group(1), hm.group(2)
        idn = m.group(1)
        if meth in ('add', 'replace') and re.search(r'[Tt]ransaction\s*(?:\(\s*\))?\s*[!?]*\s*$', w[:hm.start()]):
            # a fragment transaction's container: a view of the screen's own layout
            looks.append(dict(id=idn, type='FrameLayout', pos=m.start(), recv='this', kind='find'))
            continue
        if meth in ('findViewById', 'findChildViewById', 'ViewInject', 'getResourceName', 'add',
                    'replace', 'check', 'getId', 'setId', 'inflate'):
            continue
        t = gen or HELPER_TYPES.get(meth, '?' + meth)
        if meth in ('getView', 'getViewOrNull') and not gen:
            t = declared_type(text, m.start() - (len(w) - hm.start()), kotlin)
        looks.append(dict(id=idn, type=t, pos=m.start(), recv=None, kind='helper', meth=meth))
    injects = [(m.group(1), m.group(2), m.start()) for m in INJECT_CALL.finditer(text)
               if 'view()' in text[max(0, m.start() - 12):m.start()]]
    return dict(path=path, kotlin=kotlin, imports=imports, package=pm.group(1) if pm else '',
                ranges=ranges, inflates=inflates, contents=contents, looks=looks,
                injects=injects, text=text)


AFTER_NEW = re.compile(r'\s*=\s*(?:new\s+)?(?:this\s*\.\s*)?(?:\w+\s*\.\s*)?([A-Z]\w*)\s*\(')
AFTER_COLON = re.compile(r'\s*:\s*([A-Z]\w*)')
AFTER_DECL = re.compile(r'\s*[;=]')
BEFORE_TYPE = re.compile(r'\b([A-Z]\w*)\s+$')


def target_class(text, tgt, pos):
    """Class of variable tgt as assigned or declared nearest before pos."""
    best = None
    for m in re.finditer(r'(?<![\w.])' + re.escape(tgt) + r'\b', text):
        e = m.end()
        cm = AFTER_NEW.match(text, e) or AFTER_COLON.match(text, e)
        name = cm.group(1) if cm else None
        if name is None and AFTER_DECL.match(text, e):
            bm = BEFORE_TYPE.search(text, max(0, m.start() - 60), m.start())
            name = bm.group(1) if bm else None
        if name is None:
            continue
        d = (0 if m.start() <= pos else 1, abs(pos - m.start()))
        if best is None or d < best[0]:
            best = (d, name)
    return best[1] if best else None


def nearest(items, pos, key=lambda x: x[-1]):
    before = [it for it in items if key(it) <= pos]
    if before:
        return max(before, key=key)
    after = [it for it in items if key(it) > pos]
    return min(after, key=key) if after else None


def attribute(f, adapter_layouts):
    """Yields (layout, id, type, lookup) for each lookup that can be tied to one layout."""
    text = f['text']
    ranges = f['ranges']
    inf_by_var = {}
    for v, lay, pos in f['inflates']:
        inf_by_var.setdefault(v, []).append((lay, pos))

    def var_layout(v, pos):
        if v not in inf_by_var:
            return None
        it = nearest(inf_by_var[v], pos)
        return it[0] if it else None

    def content_layout(pos):
        it = nearest(f['contents'], pos)
        return it[0] if it else None

    cl_cache = {}

    def class_layout(cls, pos):
        """Layout of a holder class: instantiated as C(w) / new C(w) with w inflated."""
        if cls[1] not in cl_cache:
            cl_cache[cls[1]] = _class_layout(cls)
        return cl_cache[cls[1]]

    def _class_layout(cls):
        for m in re.finditer(r'(?:new\s+|[^\w.])' + re.escape(cls[0]) + r'\s*\(\s*(\w+)\s*[!?]*\s*[,)]', text):
            lay = var_layout(m.group(1), m.start())
            if lay:
                return lay
        return None

    def header_layout(cls):
        lm = re.search(r'R\.layout\.(\w+)', cls[4])
        if lm:
            return lm.group(1)
        gm = re.search(r'\bgetLayoutId\s*\([^)]*\)[^{]*\{\s*return\s+R\.layout\.(\w+)', text[cls[2]:cls[3]])
        if gm:
            return gm.group(1)
        return adapter_layouts.get(cls[0])

    for lk in f['looks']:
        lay = None
        others = []
        cls = innermost(ranges, lk['pos'])
        if lk['kind'] == 'find':
            r = lk['recv']
            if r == 'this':
                lay = content_layout(lk['pos'])
                if lay is None and cls:
                    lay = header_layout(cls)
            elif r.startswith('@'):
                lay = None
            else:
                inside = [it for it in inf_by_var.get(r, []) if cls and cls[2] <= it[1] <= lk['pos']]
                if inside:
                    lay = max(inside, key=lambda it: it[1])[0]
                elif cls:
                    lay = class_layout(cls, lk['pos'])
                if lay is None:
                    lay = var_layout(r, lk['pos'])
                if lay is None and cls:
                    if r in ('itemView', 'convertView', 'view', 'v', 'rootView', 'mView', 'contentView', 'helper', 'holder'):
                        lay = header_layout(cls)
                if lay is None and r in ('customView', 'getCustomView()'):
                    # a tab's custom view: the layout the file inflates nearest the lookup
                    it = nearest([(l, p) for _, l, p in f['inflates']], lk['pos'])
                    lay = it[0] if it else None
        elif lk['kind'] == 'inject':
            if cls is None:
                continue
            outer = innermost(ranges, cls[1] - 1)
            cands = []
            for tgt, vw, pos in f['injects']:
                owner = innermost(ranges, pos)
                if tgt == 'this':
                    if owner is None or owner[0] != cls[0]:
                        continue
                    l2 = var_layout(vw, pos) if vw else content_layout(pos)
                else:
                    tcls = target_class(text, tgt, pos)
                    if tcls != cls[0]:
                        continue
                    l2 = var_layout(vw, pos) if vw else None
                if not l2:
                    continue
                same = owner is not None and outer is not None and outer[2] <= pos <= outer[3]
                cands.append((0 if same else 1, abs(pos - lk['pos']), l2))
            if any(c[0] == 0 for c in cands):
                cands = [c for c in cands if c[0] == 0]
            others = [c[2] for c in sorted(cands)]
            if cands:
                lay = min(cands)[2]
            if lay is None:
                lay = class_layout(cls, lk['pos'])
            if lay is None and f['contents'] and innermost(ranges, cls[1] - 1) is None:
                # top-level class: the base class's setContentView injects the content layout
                lay = content_layout(lk['pos'])
            if innermost(ranges, cls[1] - 1) is None:
                others = others + [c for c, _ in f['contents']]
        else:
            if cls is not None:
                lay = header_layout(cls)
        if lay:
            yield [lay] + [o for o in others if o != lay], lk['id'], lk['type'], lk
