# rename named arguments in calls of BaseCpActivity's shared helpers: rename_args.py FILE...
import re, sys
MAP = {
 'createStyledText2': dict(color='textColor', title='text', content='text', bold='fontWeight', weight='fontWeight',
                           fontweight='fontWeight', textStyle='fontWeight', fontColor='textColor', textSize='fontSize'),
 'createStyledText1': dict(padding='paddingValues', textSize='fontSize', textColor='color', texts='text', testsize='fontSize', colors='color'),
 'createImage': dict(painter='res', image='res', elementBrush='res', ImageWidth='width', ImageHeight='height',
                     paddingRangement='padding', paddingsEnd='padding'),
 'createAnsyImage': dict(img='avatarUrl', corner='cornerRadius'),
}
for path in sys.argv[1:]:
    s = open(path, encoding='utf-8').read()
    out, changed = s, 0
    for fn, mp in MAP.items():
        if re.search(r'\bfun\s+' + fn + r'\s*\(', s):
            continue  # the file has its own function of that name
        res, pos = [], 0
        for m in re.finditer(r'(?<![\w.])(?:\w+\.)?' + fn + r'\s*\(', out):
            if m.start() < pos:
                continue
            i, depth = m.end(), 1
            while i < len(out) and depth:
                c = out[i]
                depth += c in '([{'
                depth -= c in ')]}'
                i += 1
            body = out[m.end():i]
            # only top-level named args: mask nested parens
            new, d, j, buf = [], 0, 0, ''
            k = 0
            while k < len(body):
                c = body[k]
                if c in '([{': d += 1
                if c in ')]}': d -= 1
                if d == 0:
                    mm = re.match(r'(\s*)(\w+)(\s*=(?!=))', body[k:])
                    if mm and (k == 0 or body[k-1] in ',(\n ' and re.search(r'(^|,)\s*$', body[:k])) and mm.group(2) in mp:
                        buf += mm.group(1) + mp[mm.group(2)] + mm.group(3)
                        k += mm.end(); changed += 1
                        continue
                buf += c; k += 1
            res.append(out[pos:m.end()] + buf)
            pos = i
        out = ''.join(res) + out[pos:]
    if changed:
        open(path, 'w', encoding='utf-8').write(out)
        print(path, changed)
