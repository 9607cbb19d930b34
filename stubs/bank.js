// Stand-in for the bank's PHP server (ServerLink's URLs): node stubs/bank.js [port] serves /PHP/<endpoint>.php on 127.0.0.1 from bank.json.
const http = require('http');
const data = require('./bank.json');

const endpoints = {
    'user_notice_load.php': () => data.notices,
    'user_account_load.php': form => data.accounts
        .filter(a => a.phone === form.get('phone') && (!form.has('password') || a.password === form.get('password')))
        .map(({ id, name, phone, balance }) => ({ id, name, phone, balance })),
    'add_mony_history_load.php': form => data.history.filter(h => h.phone === form.get('phone')),
};

http.createServer((req, res) => {
    let body = '';
    req.on('data', chunk => body += chunk);
    req.on('end', () => {
        const answer = endpoints[new URL(req.url, 'http://x').pathname.replace('/PHP/', '')];
        if (!answer) return res.writeHead(404).end();
        res.writeHead(200, { 'Content-Type': 'application/json' });
        res.end(JSON.stringify(answer(new URLSearchParams(body))));
    });
}).listen(Number(process.argv[2]) || 8080, '127.0.0.1');
