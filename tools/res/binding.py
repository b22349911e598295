"""Parse the ViewBinding classes (com/melmerio/agent/databinding/*Binding.java)."""
import re

IMPORT = re.compile(r'^\s*import\s+([\w.]+)\s*;', re.M)
CLASS = re.compile(r'\bclass\s+(\w+Binding)\b')
ROOT_FIELD = re.compile(r'private\s+final\s+([\w.]+)\s+rootView\s*;')
GETROOT = re.compile(r'public\s+([\w.]+)\s+getRoot\s*\(')
LAYOUT = re.compile(r'R\.layout\.(\w+)')
ID_SET = re.compile(r'^(?:int\s+)?id\s*=\s*R\.id\.(\w+)$')
LOOKUP = re.compile(r'^([\w.]+)\s+(\w+)\s*=\s*(?:\(\s*([\w.]+)\s*\)\s*)?'
                    r'(?:ViewBindings\s*\.\s*findChildViewById\s*\(\s*\w+\s*,\s*(id|R\.id\.\w+)\s*\)'
                    r'|\w+\s*\.\s*findViewById\s*\(\s*(id|R\.id\.\w+)\s*\))$')
INCLUDE = re.compile(r'^(\w+Binding)\s+(\w+)\s*=\s*(\w+Binding)\s*\.\s*bind\s*\(\s*(\w+)\s*\)$')
ROOT_ALIAS = re.compile(r'^([\w.]+)\s+(\w+)\s*=\s*(?:\(\s*([\w.]+)\s*\)\s*)?rootView$')
CTOR = re.compile(r'private\s+(\w+Binding)\s*\(([^)]*)\)\s*\{')
NEW = re.compile(r'return\s+new\s+(\w+Binding)\s*\(([^;]*)\)\s*;')
FIELD = re.compile(r'public\s+final\s+([\w.]+)\s+(\w+)\s*;')


def camel(idname):
    parts = idname.split('_')
    return parts[0] + ''.join(p[:1].upper() + p[1:] for p in parts[1:])


def block(text, i):
    """Text of the brace block starting at text[i] == '{' (without the braces)."""
    depth = 0
    for j in range(i, len(text)):
        if text[j] == '{':
            depth += 1
        elif text[j] == '}':
            depth -= 1
            if depth == 0:
                return text[i + 1:j]
    return text[i + 1:]


def _split_args(s):
    out, depth, cur = [], 0, []
    for ch in s:
        if ch == ',' and depth == 0:
            out.append(''.join(cur).strip())
            cur = []
            continue
        if ch in '(<':
            depth += 1
        elif ch in ')>':
            depth -= 1
        cur.append(ch)
    if ''.join(cur).strip():
        out.append(''.join(cur).strip())
    return out


def _param_type(p):
    p = re.sub(r'@\w+(\([^)]*\))?\s*', '', p).strip()
    bits = p.split()
    return bits[-2] if len(bits) >= 2 else None


def parse(text):
    """Returns dict: cls, layout, merge, root (type simple name), root_id_field, imports,
    children: list of (idname, simple type or None, include_binding or None) in bind order."""
    m = CLASS.search(text)
    if not m:
        return None
    cls = m.group(1)
    imports = {}
    for im in IMPORT.finditer(text):
        full = im.group(1)
        imports[full.rsplit('.', 1)[-1]] = full
    rf = ROOT_FIELD.search(text) or GETROOT.search(text)
    root = rf.group(1) if rf else 'View'
    # inflate: merge if there is no 3-argument inflate
    lay = None
    merge = False
    for im in re.finditer(r'public\s+static\s+\w+\s+inflate\s*\(([^)]*)\)\s*\{', text):
        params = _split_args(im.group(1))
        mbody = block(text, im.end() - 1)
        lm = LAYOUT.search(mbody)
        if lm:
            lay = lm.group(1)
            if len(params) == 2 and re.search(r'inflate\s*\(\s*R\.layout\.\w+\s*,\s*\w+\s*\)', mbody):
                merge = True
    if lay is None:
        lm = LAYOUT.search(text)
        lay = lm.group(1) if lm else None
    if merge and re.search(r'inflate\s*\([^)]*,\s*boolean\s+\w+\s*\)', text):
        merge = False
    # bind body statements
    bm = re.search(r'public\s+static\s+\w+\s+bind\s*\(([^)]*)\)\s*\{', text)
    body = text[bm.end():] if bm else ''
    stmts = [re.sub(r'\s+', ' ', s).strip() for s in re.split(r'[;{}]', body)]
    stmts = [re.sub(r'^(?:\w+\s*:\s*)', '', s) for s in stmts]
    cur_id = None
    var_id, var_type, includes, order = {}, {}, {}, []
    root_alias = None
    for s in stmts:
        mm = ID_SET.match(s)
        if mm:
            cur_id = mm.group(1)
            continue
        mm = LOOKUP.match(s)
        if mm:
            decl, var, cast, a1, a2 = mm.groups()
            ref = a1 or a2
            idn = cur_id if ref == 'id' else ref.split('.')[-1]
            var_id[var] = idn
            t = cast if cast and cast != 'View' else decl
            var_type[var] = t
            order.append(var)
            continue
        mm = INCLUDE.match(s)
        if mm:
            _, bvar, bcls, src = mm.groups()
            includes[src] = bcls
            if src == 'rootView':
                order.append(('merge-include', bcls))
            continue
        mm = ROOT_ALIAS.match(s)
        if mm:
            root_alias = mm.group(2)
    # constructor parameter types, matched to the arguments of `return new X(...)`
    cm = CTOR.search(text)
    nm = NEW.search(body)
    if cm and nm:
        params = _split_args(cm.group(2))
        ptypes = [_param_type(p) for p in params]
        args = _split_args(nm.group(2))
        for p, a in zip(params, args):
            if root_alias and re.sub(r'^\(\s*[\w.]+\s*\)\s*', '', a) == root_alias:
                root_alias = p.split()[-1]
        for t, a in zip(ptypes, args):
            a = re.sub(r'^\(\s*[\w.]+\s*\)\s*', '', a)
            if a in var_type and t and var_type[a] == 'View' and t != 'View' and not t.endswith('Binding'):
                var_type[a] = t
    children = []
    seen = set()
    for v in order:
        if isinstance(v, tuple):
            children.append((None, None, v[1]))
            continue
        idn = var_id[v]
        if idn in seen:
            continue
        seen.add(idn)
        children.append((idn, var_type[v], includes.get(v)))
    fields = {fm.group(2): fm.group(1) for fm in FIELD.finditer(text)}
    root_id_field = root_alias
    return dict(cls=cls, layout=lay, merge=merge, root=root, root_id_field=root_id_field,
                imports=imports, children=children, fields=fields)
